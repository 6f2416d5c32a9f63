package unnamed;

// Stand-in for the copied map whose keys and values alternate in w, with x entries.
public class bzm {
    public Object[] w;
    public int x;
}
