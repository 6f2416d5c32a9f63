package unnamed

/**
 * The encrypted message protocol (messages encrypted to an app's or a user's sessions), built once
 * by the singleton component (BaseJobInjector, provider id 30) and handed to the jobs and message
 * processors. Its operations join here as their callers come into the build; none calls one yet.
 */
class EncryptedProtocol
