/*
 * Takes the token from an API response, saves it through the account API when present, and returns
 * it or null.
 */
package unnamed

public class SelectedItemCollector(
  private val accountApi: AccountApi,
) {
  public fun collect(response: ApiResponse<TokenEntity?>): TokenEntity? {
    val token: TokenEntity? = response.getData()
    if (
      token
      !=
      null
    ) {
      accountApi.saveToken(token)
      return token
    }
    return null
  }
}
