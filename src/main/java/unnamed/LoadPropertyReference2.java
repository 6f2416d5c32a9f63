/*
 * Function-reference object for MemberDeserializer.loadProperty. getName, getOwner and
 * getSignature describe the target for Kotlin reflection, and invoke performs the call on a given
 * deserializer.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;
import kotlin.reflect.KDeclarationContainer;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.MemberDeserializer;

// loadProperty(Lorg/jetbrains/kotlin/metadata/ProtoBuf$Property;)Lorg/jetbrains/kotlin/descriptors/PropertyDescriptor;
public final class LoadPropertyReference2 extends FunctionReference
        implements Function2 {

    /**
     * Shared instance; arity 2 counts the receiver deserializer plus the property argument.
     */
    public static final LoadPropertyReference2 instance = new LoadPropertyReference2( 2 );

    public LoadPropertyReference2(int arity )
    {
        super( arity );
    }

    @Override
    public final String getName()
    {
        return "loadProperty";
    }


    @Override
    public final KDeclarationContainer getOwner()
    {
        return ( kotlin.jvm.internal.Reflection.getOrCreateKotlinClass( MemberDeserializer.class ) );
    }


    @Override
    public final String getSignature()
    {
        return "loadProperty(Lorg/jetbrains/kotlin/metadata/ProtoBuf$Property;)Lorg/jetbrains/kotlin/descriptors/PropertyDescriptor;";
    }


    /**
     * Wrong argument types throw ClassCastException. The getClass calls throw NullPointerException
     * for a null argument before loadProperty runs.
     */
    @Override
    public final Object invoke(Object object , Object object1 )
    {
        MemberDeserializer loader = (MemberDeserializer) object;
        ProtoBuf.Property protoBuf = (ProtoBuf.Property) object1;
        loader.getClass();
        protoBuf.getClass();
        return loader.loadProperty( protoBuf );
    }

}
