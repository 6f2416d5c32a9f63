package unnamed.snapshot;

public interface Web3ItemListener {
    void onItemSelected(Object item);

    void onNothingSelected();

    void onTextChanged(String query);
}
