/*
 * Builds one shared JsonAdapter2 in the class initializer. It registers a converter on a
 * RegistryBuilder for each of five types: byte arrays, Bitmap, WithdrawalMemoPossibility, Plan and
 * ServerTimeType. It then wraps the builder. registry is assigned only after all five
 * registrations, so the first access to ImageCodecs sees the full set.
 */
package unnamed;

import android.graphics.Bitmap;

import one.mixin.android.vo.Plan;
import one.mixin.android.vo.WithdrawalMemoPossibility;

public abstract class ImageCodecs {
    public static final JsonAdapter2 registry;

    static {
        RegistryBuilder registryBuilder = new RegistryBuilder();
        ByteArrayConverter byteArrayConverter = new ByteArrayConverter();
        registryBuilder.register(byte[].class, byteArrayConverter);
        BitmapConverter bitmapConverter = new BitmapConverter();
        registryBuilder.register(Bitmap.class, bitmapConverter);
        WithdrawalMemoConverter withdrawalMemoConverter = new WithdrawalMemoConverter();
        registryBuilder.register(WithdrawalMemoPossibility.class, withdrawalMemoConverter);
        PlanConverter planConverter = new PlanConverter();
        registryBuilder.register(Plan.class, planConverter);
        ServerTimeConverter serverTimeConverter = new ServerTimeConverter();
        registryBuilder.register(ServerTimeType.class, serverTimeConverter);
        registry = new JsonAdapter2(registryBuilder);
    }

}
