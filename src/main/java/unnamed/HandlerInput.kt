/*
 * Declares no members; a class implements it without adding any code.
 */
package unnamed

interface HandlerInput
