package unnamed

class ProcessBatchLambda(
    @JvmField val source: PasswordField,
    @JvmField val processor: PasswordField1,
) : suspend (SqlConnection) -> Unit {

    override suspend fun invoke(connection: SqlConnection) {
        // Uses source's insert adapter to write processor through the connection passed in.
        val insertAdapterOfParticipantSessionSentAsParticipantSession =
            PasswordField.getInsertAdapterOfParticipantSessionSentAsParticipantSession(source)
        insertAdapterOfParticipantSessionSentAsParticipantSession.insert(connection, processor)
    }
}
