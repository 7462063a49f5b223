package ch.meldedor.quotes.database.converters

import androidx.room.TypeConverter
import ch.meldedor.quotes.database.entities.VoteType

/**
 * UP is stored as 1 and DOWN as 2, and changing these codes would misread votes that are already
 * stored.
 */
class VoteTypeConverter {
    @TypeConverter
    fun fromVoteType(voteType: VoteType): Int {
        return when (voteType) {
            VoteType.UP -> 1
            VoteType.DOWN -> 2
        }
    }

    @TypeConverter
    fun toVoteType(value: Int): VoteType {
        return when (value) {
            1 -> VoteType.UP
            2 -> VoteType.DOWN
            else -> throw IllegalArgumentException("Unknown vote type value: $value")
        }
    }

}
