package unnamed;

public interface Binding {
    LayoutWidget getHolder();

    Object getKey();

    Applicable getScope();

    void apply();

    void setHolder(LayoutWidget holder);
}
