/*
 * Collects entries into an insertion-ordered map. addInitializer keys a ViewModelInitializer by
 * its KClass. addMigration keys a TreeMap of end version to Migration by start version. build
 * copies the stored values, in insertion order, into an array and wraps them in an
 * InitializerViewModelFactory. Both add methods reject null arguments through getClass checks.
 */
package unnamed;

import kotlin.reflect.KClass;
import androidx.lifecycle.viewmodel.InitializerViewModelFactory;
import androidx.lifecycle.viewmodel.ViewModelInitializer;
import androidx.room.migration.Migration;

import android.util.Log;

import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

import kotlin.jvm.functions.Function1;

public final  class RegistryBuilder {
    /**
     * A LinkedHashMap keeps insertion order, so build passes initializers in the order they were
     * added.
     */
    public final LinkedHashMap store;

    public void addInitializer( final KClass clazz, final Function1 function1) {
        clazz.getClass();
        function1.getClass();
        final Map store = this.store;
        // Only the first initializer for a class is stored. A second one for the same class is
        // reported as an illegal argument and does not replace the first.
        if ( !store.containsKey( clazz)) {
            store.put( clazz, ( Object) new ViewModelInitializer( clazz, function1));
        }
        else {
            Logger3.reportIllegalArgument( StringFormat.concat( "A `initializer` with the same `clazz` has already been added: ", clazz.getQualifiedName(), "."));
        }
    }

    /**
     * Whatever the byte is, the store starts as a new empty LinkedHashMap.
     */
    public RegistryBuilder( final byte b) {
        switch ( b) {
            default: {
                this.store = new LinkedHashMap();
                break;
            }
            case 1: {
                this.store = new LinkedHashMap();
                break;
            }
        }
    }

    public void addMigration( final Migration migration) {
        migration.getClass();
        final int i = migration.startVersion;
        // Migrations are grouped by start version. For example, adding 1→2 and then 1→3 gives {1:
        // {2: first, 3: second}}.
        TreeMap treeMap = (TreeMap) this.store.get( i);
        if ( treeMap == null) {
            treeMap = new TreeMap();
            this.store.put( i, treeMap);
        }
        final TreeMap<Integer, Migration> treeMap2 = treeMap;
        final int j = migration.endVersion;
        // A second migration with the same start and end replaces the first. A warning naming both
        // is logged first.
        if ( treeMap2.containsKey( j)) {
            Log.w( "ROOM", "Overriding migration " + treeMap2.get( j) + " with " + migration);
        }
        treeMap2.put( j, migration);
    }

    public InitializerViewModelFactory build() {
        final Collection values = this.store.values();
        values.getClass();
        // The values go into a ViewModelInitializer array, and an array copy of that is what the
        // factory receives.
        final ViewModelInitializer[] type = (ViewModelInitializer[]) values.toArray( new ViewModelInitializer[ 0]);
        final int length = type.length;
        final ViewModelInitializer[] copy = Arrays.copyOf( type, length);
        return new InitializerViewModelFactory( copy);
    }
}
