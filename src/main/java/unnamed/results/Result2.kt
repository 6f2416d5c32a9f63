package unnamed.results

/** Base of Success (Result2 names unrelated things elsewhere). */
abstract class Result2
