package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.CoroutineScope

/** Carregamento paralelo de todos os itens de álbum, com ordem preservada e contadores atomizados. */
class ParallelAlbumLoader(
    private val items: ArrayList<AlbumItem>,
    private val repository: AlbumRepository,
    private val counter: AtomicInteger,
    private val buffer: StringBuffer
) {
    /**
     * Each item gets its own async on Dispatchers.IO. awaitAll returns results in items order, not
     * completion order, and throws if any task fails. Tasks run concurrently and share counter and
     * buffer.
     */
    suspend fun CoroutineScope.loadAll(): List<Any?> = items
        .map { item ->
            async(Dispatchers.IO, block = AlbumItemLoadTask(repository, item, counter, buffer, null))
        }
        .awaitAll()
}
