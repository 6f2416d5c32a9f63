/*
 * Keeps the delegate for the moduleData property, built by aqo.b from an l6 bound to owner; the
 * static array records that property.
 */
package unnamed;

public abstract class ModuleDataHolder {
    public static final vo9[] $$delegatedProperties = {xtf.a.g(new p8f(xtf.a.b(ModuleDataHolder.class), "moduleData", "getModuleData()Lorg/jetbrains/kotlin/descriptors/runtime/components/RuntimeModuleData;"))};

    public final ttf moduleData$delegate;

    public ModuleDataHolder(bn9 owner) {
        this.moduleData$delegate = aqo.b(null, new l6((byte) 21, owner));
    }
}
