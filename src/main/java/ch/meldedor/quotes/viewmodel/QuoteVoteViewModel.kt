package ch.meldedor.quotes.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ch.meldedor.quotes.database.entities.VoteType
import ch.meldedor.quotes.models.Quote
import ch.meldedor.quotes.repository.QuoteApiRepository
import ch.meldedor.quotes.repository.QuoteVoteRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class QuoteVoteViewModel @Inject constructor(
    private val quoteVoteRepository: QuoteVoteRepository,
    private val quoteApiRepository: QuoteApiRepository
) : ViewModel() {

    // Map of quote IDs to their current vote type
    private val _votes = MutableStateFlow<Map<Long, VoteType>>(emptyMap())
    val votes = _votes

    // Flag to indicate if votes have been loaded
    private val _loaded = MutableStateFlow(false)
    val loaded: StateFlow<Boolean> = _loaded

    init {
        // Load votes from the repository when the ViewModel is initialized
        viewModelScope.launch {
            loadVotes()
        }
    }

    /**
     * Load all votes from the repository.
     * This method is called when the ViewModel is initialized.
     */
    suspend fun loadVotes() {
        val storedVotes = quoteVoteRepository.getAllVotes()
        val voteMap = mutableMapOf<Long, VoteType>()
        storedVotes.forEach {
            // If several stored votes share a quoteId, the last one wins.
            voteMap[it.quoteId] = it.vote
        }

        // The map is published before loaded turns true, so an observer that sees loaded finds the
        // votes already in place.
        _votes.value = voteMap
        _loaded.value = true
    }

    /**
     * Up vote a quote and update the vote value both locally and on the API.
     */
    fun upVote(quote: Quote) {
        viewModelScope.launch {
            setVote(quote, VoteType.UP)
        }
    }

    /**
     * Down vote a quote and update the vote value both locally and on the API.
     */
    fun downVote(quote: Quote) {
        viewModelScope.launch {
            setVote(quote, VoteType.DOWN)
        }
    }

    /**
     * Reset the vote value for a quote both locally and on the API.
     */
    fun resetVote(quote: Quote) {
        viewModelScope.launch {
            removeVote(quote)
        }
    }

    private suspend fun removeVote(quote: Quote) {
        // check for existing vote, nothing to do if there is none
        val existingVote = _votes.value[quote.id] ?: return

        // remove existing vote
        quoteVoteRepository.removeVote(quote.id)

        // update local map
        val updatedVotes = _votes.value.toMutableMap()
        updatedVotes.remove(quote.id)
        _votes.value = updatedVotes

        // The opposite API call undoes the removed vote: removing an UP sends one down vote.
        if (existingVote == VoteType.UP) {
            // update quote votes locally
            quote.votes--
            // revert the up vote on the API
            quoteApiRepository.downVoteQuote(quote.id)
        } else if (existingVote == VoteType.DOWN) {
            // update quote votes locally
            quote.votes++
            quoteApiRepository.upVoteQuote(quote.id)
        }
    }

    /**
     * Save the vote for a quote and update the vote value both locally and on the API.
     */
    private suspend fun setVote(quote: Quote, vote: VoteType) {
        val existingVote = _votes.value[quote.id]

        // check if vote already exists
        if (existingVote == vote) {
            // Repeating the current vote is a no-op, so neither the score nor the API counts it
            // twice.
            return
        }

        // save vote with new value
        quoteVoteRepository.saveVote(quote.id, vote)

        // update the local map
        val updatedVotes = _votes.value.toMutableMap()
        updatedVotes[quote.id] = vote
        _votes.value = updatedVotes

        // update the quote votes locally
        var diff = 0

        if (existingVote == null && vote == VoteType.UP) {
            diff = 1
        }

        else if (existingVote == null && vote == VoteType.DOWN) {
            diff = -1
        }

        // in case an existing vote was changed
        else if (existingVote == VoteType.UP && vote == VoteType.DOWN) {
            // same as -1 + -1
            diff = -2
        }

        // in case an existing vote was changed
        else if (existingVote == VoteType.DOWN && vote == VoteType.UP) {
            // same as 1 + 1
            diff = 2
        }

        // diff is never 0 here, since an unchanged vote returned early. For example, a score of 10
        // with an UP switched to DOWN becomes 8.
        quote.votes += diff

        // apply the vote to the API (need to repeat twice to cancel out in case of changed vote)
        when (vote) {
            VoteType.UP -> {
                quoteApiRepository.upVoteQuote(quote.id)
                // A switch from DOWN to UP needs a second call: the first cancels the old down
                // vote, the second adds the up vote. From a score of 9 with one down vote, two
                // calls give 11, matching the local diff of 2.
                if (existingVote == VoteType.DOWN) { quoteApiRepository.upVoteQuote(quote.id) }
            }
            VoteType.DOWN -> {
                quoteApiRepository.downVoteQuote(quote.id)
                // A switch from UP to DOWN likewise sends two down votes, matching the local diff
                // of -2.
                if (existingVote == VoteType.UP) { quoteApiRepository.downVoteQuote(quote.id) }
            }
        }
    }
}
