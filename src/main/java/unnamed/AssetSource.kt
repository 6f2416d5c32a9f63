package unnamed

/**
 * The deposit entries DAO ([EmptyMarker2]) under the type name BaseJobInjector gives it (it stands
 * where the other component copy passes the deposit DAO to the token repository).
 */
interface AssetSource : EmptyMarker2
