package unnamed;

public interface VisibilityOwner extends ContainingDeclaration {
  public abstract DeclarationVisibility getVisibility();
}
