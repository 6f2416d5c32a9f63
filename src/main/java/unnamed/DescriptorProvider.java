package unnamed;

public interface DescriptorProvider {
    ElementDescriptor[] getDescriptors();
}
