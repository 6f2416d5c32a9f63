package unnamed.holder

/** Holder of the last code CodeCheckCoroutine saw (CountHolder names unrelated holders elsewhere). */
class CountHolder {
    var lastCode: Int = 0
}
