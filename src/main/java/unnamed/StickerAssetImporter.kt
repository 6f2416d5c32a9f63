package unnamed

import android.content.Context

// Reads the media at the given path, uploads it and submits the resulting asset.
fun importStickerAsset(repository: StickerImporter, context: Context, path: String): suspend (Int) -> Unit = { step ->
    val mediaReader = repository.mediaReader
    val mediaBytes = MediaFiles.readBytes(mediaReader, context, path)
    val uploadService = repository.uploadService
    val asset = AssetUploads.upload(uploadService, mediaBytes, step)
    FetchSuspendFunction.fetch(
        method = StickerRequestBlock(repository, asset, null),
        post = StickerSuccessBlock(step, repository, null),
        put = ResponseFailureBlock(2, null),
        delete = ResponseErrorBlock(2, null),
        head = StickerFinallyBlock(repository, null),
    )
}
