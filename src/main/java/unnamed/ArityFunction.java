package unnamed;

public interface ArityFunction extends ContentHolder {
    int getArity();
}
