package unnamed

/**
 * The TIP helper the singleton component hands the jobs (provider id 31), over the TIP network's
 * [tipConfig]. Its operations join here as their callers come into the build; none calls one yet.
 */
class TipHelper(val tipConfig: TipConfig)
