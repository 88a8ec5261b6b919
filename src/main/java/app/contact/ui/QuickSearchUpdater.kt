/*
 * Rebuilds the quick-search letter bar from the contacts' section indexes, then shows or hides the
 * bar by scroll position. Each run of equal sectionIndex yields one letter plus the list index
 * where it starts. Those letters replace the bar's child views, and the helper becomes the bar's
 * touch listener.
 */
package app.contact.ui

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.support.HangulDecomposer
import app.contact.adapter.ContactAdapter
import kr.co.solvemex.office.db.model.Contact
import kr.co.solvemex.office.R

/**
 * QuickSearchHelper 업데이트
 */
internal class QuickSearchUpdater(
    private val contacts: List<Contact>,
    private val fragment: ContactListFragment
) : Runnable {
    override fun run() {
        val letters = ArrayList<Char>()
        val letterPositions = HashMap<Char, Int>()

        if (contacts.isNotEmpty()) {
            // Starts at -2 so a first contact whose header is -1 still opens an entry.
            var currentHeader = -2
            for (i in contacts.indices) {
                val contact = contacts[i]
                val header = contact.sectionIndex
                // Only a change from the previous contact adds an entry, so headers 0, 0, 1 give
                // entries at indices 0 and 2.
                if (currentHeader == header) continue
                currentHeader = header
                // Every negative header is shown as the NUL character.
                if (header < 0) {
                    letters.add('\u0000')
                    letterPositions['\u0000'] = i
                } else if (header < HangulDecomposer.initialChars.size) {
                    letters.add(HangulDecomposer.initialChars[header])
                    letterPositions[HangulDecomposer.initialChars[header]] = i
                } else {
                    letters.add('#')
                    letterPositions['#'] = i
                    break
                }
            }
        }
        val quickSearchHelper = fragment.binding.quickSearchHelper
        // With an empty list the map stays empty and the bar loses all its item views.
        quickSearchHelper.letterPositions = letterPositions
        quickSearchHelper.quickSearchBar?.removeAllViews()
        val inflater = LayoutInflater.from(quickSearchHelper.context)
        for (letter in letters) {
            val letterView = inflater.inflate(R.layout.view_quick_search_item, quickSearchHelper.quickSearchBar, false) as TextView
            letterView.text = letter.toString()
            quickSearchHelper.quickSearchBar?.addView(letterView)
        }
        quickSearchHelper.quickSearchBar?.setOnTouchListener(quickSearchHelper)

        // 스크롤 위치에 따라 빠른 검색 바를 보이거나 숨긴다.
        val layoutManager = fragment.binding.contactListRecyclerView.layoutManager as LinearLayoutManager
        val currentPosition = layoutManager.findFirstVisibleItemPosition()
        val adapter = fragment.binding.contactListRecyclerView.adapter as ContactAdapter
        // Example: with 20 items, first visible 5 shows the bar, fading in only if it was hidden;
        // first visible 19 starts the fade-out.
        if (currentPosition < (adapter.itemCount - 1)) {
            if (!(fragment.binding.quickSearchHelper.quickSearchBar?.visibility == View.VISIBLE)) {
                fragment.binding.quickSearchHelper.quickSearchBar?.visibility = View.VISIBLE
                fragment.binding.quickSearchHelper.fadeInAnimator?.start()
            }
        } else {
            val fadeOut = fragment.binding.quickSearchHelper.fadeOutAnimator
            fadeOut?.start()
        }
    }
}
