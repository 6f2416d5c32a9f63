/*
 * A one-argument function whose behaviour is picked by kind. Kinds 0 and 1 read a TreeNode3 and
 * return a name built from column. Every other kind treats the argument as a TableBuilder, makes a
 * fixed series of parameter, returns or returnsPrimitive calls on it with column and Qualifiers
 * values, and returns Unit. Passing the wrong argument type for a kind fails with
 * ClassCastException at the cast.
 */
package unnamed

internal class TableBuilderAction(
    private val column: String,
    private val kind: Byte,
) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        // kind is a Byte, so kind.toInt() ranges from -128 to 127; every value outside 0 through
        // 21 falls to the else branch.
        when (kind.toInt()) {
            0 -> {
                p1 as TreeNode3
                // When p1.value equals NameConstants.EMPTY the result is an empty string;
                // otherwise the column-qualified name is passed through NameFormatter.format with
                // both flags false.
                return if (p1.value == NameConstants.EMPTY) "" else NameFormatter.format(p1.qualify(column), false, false)
            }

            1 -> {
                p1 as TreeNode3
                return p1.qualify(column)
            }

            // Each builder branch passes column first, followed by one qualifier per further
            // argument. So kind 2 makes a single parameter call carrying two NOT_NULLABLE
            // qualifiers, while kind 4 makes two parameter calls carrying one each.
            2 -> {
                p1 as TableBuilder
                p1.parameter(column, Qualifiers.NOT_NULLABLE, Qualifiers.NOT_NULLABLE)
                return Unit
            }

            3 -> {
                p1 as TableBuilder
                p1.parameter(column, Qualifiers.NOT_NULLABLE)
                return Unit
            }

            4 -> {
                p1 as TableBuilder
                p1.parameter(column, Qualifiers.NOT_NULLABLE)
                p1.parameter(column, Qualifiers.NOT_NULLABLE)
                return Unit
            }

            5 -> {
                p1 as TableBuilder
                p1.parameter(column, Qualifiers.NOT_NULLABLE)
                // Kind 5 adds one parameter and then a return, each with a single NOT_NULLABLE
                // qualifier; kind 6 does the same with two parameter calls before the return.
                p1.returns(column, Qualifiers.NOT_NULLABLE)
                return Unit
            }

            6 -> {
                p1 as TableBuilder
                p1.parameter(column, Qualifiers.NOT_NULLABLE)
                p1.parameter(column, Qualifiers.NOT_NULLABLE)
                p1.returns(column, Qualifiers.NOT_NULLABLE)
                return Unit
            }

            7 -> {
                p1 as TableBuilder
                p1.returns(column, Qualifiers.NOT_NULLABLE)
                return Unit
            }

            8 -> {
                p1 as TableBuilder
                p1.parameter(column, Qualifiers.NOT_NULLABLE, Qualifiers.NOT_NULLABLE)
                // Kinds 8, 15, 21 and the else branch end with a BOOLEAN primitive return instead
                // of a column return; they differ only in the parameter calls made before it.
                p1.returnsPrimitive(ColumnType.BOOLEAN)
                return Unit
            }

            9 -> {
                p1 as TableBuilder
                p1.returns(column, Qualifiers.NOT_NULLABLE, Qualifiers.NOT_NULLABLE)
                return Unit
            }

            10 -> {
                p1 as TableBuilder
                // Kind 10 makes the same call as kind 9; likewise kind 11 matches kind 2, and kind
                // 14 matches kind 13.
                p1.returns(column, Qualifiers.NOT_NULLABLE, Qualifiers.NOT_NULLABLE)
                return Unit
            }

            11 -> {
                p1 as TableBuilder
                p1.parameter(column, Qualifiers.NOT_NULLABLE, Qualifiers.NOT_NULLABLE)
                return Unit
            }

            12 -> {
                p1 as TableBuilder
                p1.parameter(column, Qualifiers.NOT_NULLABLE, Qualifiers.NOT_NULLABLE, Qualifiers.NOT_NULLABLE)
                return Unit
            }

            13 -> {
                p1 as TableBuilder
                p1.parameter(column, Qualifiers.NOT_NULLABLE)
                p1.parameter(column, Qualifiers.NOT_NULLABLE)
                // Kinds 13, 14 and 20 are the ones ending with a return qualified NOT_PLATFORM.
                p1.returns(column, Qualifiers.NOT_PLATFORM)
                return Unit
            }

            14 -> {
                p1 as TableBuilder
                p1.parameter(column, Qualifiers.NOT_NULLABLE)
                p1.parameter(column, Qualifiers.NOT_NULLABLE)
                p1.returns(column, Qualifiers.NOT_PLATFORM)
                return Unit
            }

            15 -> {
                p1 as TableBuilder
                p1.parameter(column, Qualifiers.NOT_NULLABLE)
                p1.parameter(column, Qualifiers.NOT_NULLABLE)
                p1.parameter(column, Qualifiers.NOT_NULLABLE)
                p1.returnsPrimitive(ColumnType.BOOLEAN)
                return Unit
            }

            16 -> {
                p1 as TableBuilder
                p1.parameter(
                    column,
                    Qualifiers.NOT_NULLABLE,
                    Qualifiers.NOT_NULLABLE,
                    Qualifiers.NOT_NULLABLE,
                    Qualifiers.NOT_NULLABLE
                )
                return Unit
            }

            17 -> {
                p1 as TableBuilder
                // Kinds 17 to 19 are the only ones passing Qualifiers.NULLABLE, each time as the
                // last qualifier of its single call.
                p1.returns(column, Qualifiers.NOT_NULLABLE, Qualifiers.NULLABLE)
                return Unit
            }

            18 -> {
                p1 as TableBuilder
                p1.returns(column, Qualifiers.NULLABLE)
                return Unit
            }

            19 -> {
                p1 as TableBuilder
                p1.parameter(column, Qualifiers.NOT_NULLABLE, Qualifiers.NULLABLE)
                return Unit
            }

            20 -> {
                p1 as TableBuilder
                p1.returns(column, Qualifiers.NOT_PLATFORM)
                return Unit
            }

            21 -> {
                p1 as TableBuilder
                p1.parameter(column, Qualifiers.NOT_NULLABLE)
                p1.returnsPrimitive(ColumnType.BOOLEAN)
                return Unit
            }

            else -> {
                p1 as TableBuilder
                p1.parameter(column, Qualifiers.NOT_NULLABLE)
                p1.parameter(column, Qualifiers.NOT_NULLABLE)
                p1.returnsPrimitive(ColumnType.BOOLEAN)
                return Unit
            }
        }
    }
}
