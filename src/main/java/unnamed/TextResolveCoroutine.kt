/*
 * Resolves a text for id. A non-blank presetText is returned at once without touching storage.
 * Otherwise the record is looked up through the repository's dao, and its name is returned if
 * non-blank, else null. create copies the captured values, and invoke starts that copy at label 0.
 */
package unnamed

import kotlin.coroutines.Continuation as l24

import kotlinx.coroutines.CoroutineScope

class TextResolveCoroutine(
    completion: l24<*>?,
    val repository: PerpsMarket,
    val presetText: String?,
    val id: String,
) : yri(2, completion), (Any?, Any?) -> Any? {
    var label = 0

    override fun create(value: Any?, completion: l24<*>): l24<*> =
        TextResolveCoroutine(completion, repository, presetText, id)

    override fun invoke(scope: Any?, completion: Any?): Any? =
        (create(scope as CoroutineScope, completion as l24<*>) as TextResolveCoroutine).invokeSuspend(Unit)

    override fun invokeSuspend(resultObj: Any?): Any? {
        val suspended = pf4.COROUTINE_SUSPENDED
        var outcome = resultObj
        // On resume at label 1, outcome is the record that findById produced. Other nonzero labels
        // hand a message to k02.l and return null.
        if (label != 0) {
            if (label != 1) {
                k02.l("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            i3p.o(resultObj)
        } else {
            i3p.o(resultObj)
            // A non-blank preset text wins over the stored record
            var text = presetText
            if (text != null) {
                // A blank preset counts as absent, so "  " falls through to the lookup.
                if (text.isBlank()) {
                    text = null
                }
                if (text != null) {
                    return text
                }
            }
            val dao = repository.dao
            label = 1
            // The dao must be a MarketDaoImpl for the cast to pass. label is set to 1 before the
            // call, so a suspended lookup resumes past this block.
            outcome = (dao as MarketDaoImpl).findById(id, this)
            if (outcome === suspended) {
                return suspended
            }
        }
        // A missing record, or a null or blank name, yields null; for example, a record named ""
        // gives null.
        val record = outcome as CurrencyRecord?
        if (record != null) {
            val name = record.name()
            if (name != null && !name.isBlank()) {
                return name
            }
        }
        return null
    }
}
