/*
 * A variable of a linear equation system that tracks the EquationRow objects it appears in. They
 * sit in a growable array whose first clauseCount slots hold distinct rows. setFinalValue fixes
 * the value and has each row apply it; removeFromSystem has each row substitute a given row. Both
 * then empty the list. reset returns the object to a blank state so it can be reused, and ordering
 * and toString go by id.
 */
package unnamed;

import java.util.Arrays;

public final class SolverVariable implements Comparable {
    public int kind;
    /**
     * -1 until an id is assigned; reset restores it.
     */
    public int id = -1;
    public int index = -1;
    public boolean isFinalValue = false;
    public int pivotCount = 0;
    public boolean isDirty;
    public final float[] deltas = new float[9];
    public int clauseCount = 0;
    public EquationRow[] clauses = new EquationRow[16];

    public SolverVariable(int i) {
        this.kind = i;
    }

    /**
     * Scans the rows by identity first, so adding a row that is already present does nothing.
     * Otherwise it appends the row, doubling the array when it is full, e.g. the 17th row grows
     * the 16 slots to 32.
     */
    public final void addClause(EquationRow row) {
        int i = 0;
        while (true) {
            int i2 = this.clauseCount;
            if (i >= i2) {
                EquationRow[] rows = this.clauses;
                if (i2 >= rows.length) {
                    this.clauses = (EquationRow[]) Arrays.copyOf(rows, rows.length * 2);
                }
                EquationRow[] rows2 = this.clauses;
                int i3 = this.clauseCount;
                rows2[i3] = row;
                this.clauseCount = i3 + 1;
                return;
            }
            if (this.clauses[i] == row) {
                return;
            }
            i++;
        }
    }

    public final void removeClause(EquationRow row) {
        int i = this.clauseCount;
        int i2 = 0;
        while (true) {
            if (i2 >= i) {
                return;
            }
            if (this.clauses[i2] == row) {
                // shift the remaining rows one slot to the left
                while (i2 < i - 1) {
                    EquationRow[] rows = this.clauses;
                    int i3 = i2 + 1;
                    rows[i2] = rows[i3];
                    i2 = i3;
                }
                // Only the first match is removed, and other methods ignore slots at or past
                // clauseCount.
                this.clauseCount--;
                return;
            }
            i2++;
        }
    }

    public final void reset() {
        this.kind = 5;
        this.type = 0;
        this.id = -1;
        this.index = -1;
        this.value = 0.0f;
        this.isFinalValue = false;
        int i = this.clauseCount;
        // Used slots are nulled so the rows they held are no longer reachable from this variable.
        for (int i2 = 0; i2 < i; i2++) {
            this.clauses[i2] = null;
        }
        this.clauseCount = 0;
        this.pivotCount = 0;
        this.isDirty = false;
        Arrays.fill(this.deltas, 0.0f);
    }

    @Override
    public final String toString() {
        return "" + this.id;
    }

    @Override
    public final int compareTo(Object obj) {
        // Orders by ascending id; a non-SolverVariable argument fails the cast with
        // ClassCastException.
        return this.id - ((SolverVariable) obj).id;
    }

    public int type = 0;
    public float value = 0.0f;
    public final float[] previousValues = new float[9];

    public final void setFinalValue(EquationSystem system, float f) {
        this.value = f;
        this.isFinalValue = true;
        int i = this.clauseCount;
        this.index = -1;
        // The loop bound is captured before iterating, and each row gets false as its third
        // argument; clauseCount is cleared afterwards in every case.
        for (int i2 = 0; i2 < i; i2++) {
            this.clauses[i2].applyFinalVariable(system, this, false);
        }
        this.clauseCount = 0;
    }

    public final void removeFromSystem(EquationSystem system, EquationRow row) {
        int i = this.clauseCount;
        for (int i2 = 0; i2 < i; i2++) {
            // As in setFinalValue, every tracked row is visited with false, and the list is then
            // emptied.
            this.clauses[i2].substituteRow(system, row, false);
        }
        this.clauseCount = 0;
    }
}
