/*
 * Declares an empty final class with no fields or methods.
 */
package ch.meldedor.quotes;

public final class QuoteApp_ComponentTreeDeps {
}
