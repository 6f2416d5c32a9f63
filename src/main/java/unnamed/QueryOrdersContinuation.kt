/*
 * A callable suspend function that runs the stored SQL on a given connection and maps every result
 * row to a TokenRecord. It reads columns 0 through 21 by position, so the query must select them
 * in that order. Column 6 is turned into a list by converter.listConverter, column 21 into a
 * WithdrawalMemoPossibility by converter.memoPossibilityConverter, and column 13 into a nullable
 * Boolean. The statement is closed in finally whether the loop ends normally or throws.
 */
package unnamed

import androidx.sqlite.SQLiteConnection
import one.mixin.android.vo.WithdrawalMemoPossibility

class QueryOrdersContinuation(
    private val placeshift: String,
    private val converter: WalletConverter,
) : suspend (SQLiteConnection) -> List<TokenRecord> {

    override suspend fun invoke(connection: SQLiteConnection): List<TokenRecord> {
        val statement = connection.prepare(placeshift)
        try {
            val list = ArrayList<TokenRecord>()
            while (statement.step()) {
                val column0 = statement.getText(0)
                val column1 = statement.getText(1)
                val column2 = statement.getText(2)
                val column3 = statement.getText(3)
                val column4 = statement.getText(4)
                val column5 = statement.getText(5)
                val column6 = if (statement.isNull(6)) null else statement.getText(6)
                // The nullable text of column 6 is passed as it is to the list converter, so that
                // converter decides what an empty column becomes.
                val entries = converter.listConverter.toList(column6)
                val column7 = if (statement.isNull(7)) null else statement.getText(7)
                val column8 = statement.getText(8)
                val column9 = statement.getText(9)
                val column10 = statement.getText(10)
                val column11 = statement.getText(11)
                val column12 = statement.getText(12)
                // A null column 13 gives a null flag; any nonzero stored integer gives true and 0
                // gives false.
                val column13: Int? = if (statement.isNull(13)) null else statement.getLong(13).toInt()
                val flag: Boolean? = column13?.let { it != 0 }
                val column14 = if (statement.isNull(14)) null else statement.getText(14)
                // Column 15 is read as a Long without a null check and narrowed to Int, so larger
                // values wrap.
                val column15 = statement.getLong(15).toInt()
                val column16 = if (statement.isNull(16)) null else statement.getText(16)
                val column17 = if (statement.isNull(17)) null else statement.getText(17)
                val column18 = if (statement.isNull(18)) null else statement.getText(18)
                val column19 = if (statement.isNull(19)) null else statement.getText(19)
                val column20 = if (statement.isNull(20)) null else statement.getText(20)
                val column21 = if (statement.isNull(21)) null else statement.getText(21)
                val possibility: WithdrawalMemoPossibility =
                    converter.memoPossibilityConverter.toMemoPossibility(column21)
                // The constructor order differs from the column order: column14 comes after
                // column19, column16 after column20, and columns 6, 13 and 21 are passed only in
                // their converted forms.
                list.add(
                    TokenRecord(
                        column0, column1, column2, column3, column4, column5, entries, column7, column8,
                        column9, column10, column11, column12, flag, column15, column17, column18, column19,
                        column14, column20, column16, possibility,
                    )
                )
            }
            return list
        } finally {
            statement.close()
        }
    }
}
