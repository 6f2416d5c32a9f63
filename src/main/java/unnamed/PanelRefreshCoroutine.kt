/*
 * Copies the response's panel-enabled flag into the view model, then refreshes its state, panel
 * view and UI.
 */
package unnamed

suspend fun refreshPanel(data: ApiResponse, conversationViewModel: ConversationViewModel) {
    conversationViewModel.panelEnabled = (data.body() as PanelState).isEnabled()
    conversationViewModel.refreshState()
    conversationViewModel.getBinding().panelView.update()
    conversationViewModel.updateUi()
}
