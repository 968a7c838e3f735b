/*
 * On the chat list's next layout, scrolls to its last item, then unregisters so it runs once.
 */
package app.profile

import android.view.ViewTreeObserver

class ScrollToLastOnLayoutInT(private val chat: ChatFragment) : ViewTreeObserver.OnGlobalLayoutListener{
    override fun onGlobalLayout(){
        chat.recyclerView!!.scrollToPosition(chat.recyclerView!!.adapter!!.itemCount - 1)
        chat.recyclerView!!.getViewTreeObserver().removeOnGlobalLayoutListener(this)
    }
}
