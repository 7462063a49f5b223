/*
 * Lists the two vote directions, which are stored by their names.
 */
package ch.meldedor.quotes.database.entities

public enum class VoteType {
    UP,
    DOWN,
}
