/*
 * Three callbacks: one with the selected item, one with no argument, and one with query text.
 */
package unnamed.selection;

public interface Web3ItemListener {
    void onItemSelected(Object item);

    void onNothingSelected();

    void onTextChanged(String query);
}
