/*
 * Shows a one-to-one chat conversation in a RecyclerView, with each message drawn as a left text,
 * left media, right text, right media or system row. getItemViewType sorts each position using the
 * msgs list held by the conversation model. onCreateViewHolder inflates a matching layout, and
 * onBindViewHolder fills in the text, GIF image, uploaded photo thumbnails, avatar and converted
 * time. While suggestions are visible, one extra row after the last message shows a random entry
 * from the application's suggestion list, which can be re-rolled or sent through the
 * SuggestionSender. The sender, retry listener and image getter are set after construction.
 */
package app.adapters

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cdff.mobileapp.Model.Msg
import cdff.mobileapp.Model.OneToOneChatResponseModel
import cdff.mobileapp.MyApplication
import cdff.mobileapp.R
import cdff.mobileapp.utility.AppUiUtils
import cdff.mobileapp.utility.ClipboardUtils
import cdff.mobileapp.utility.PrefsUtils
import com.github.siyamed.shapeimageview.mask.PorterShapeImageView
import com.squareup.picasso.Picasso
import com.bumptech.glide.Glide as ImageLoader
import listeners.RetryListener
import listeners.SuggestionSender
import kotlin.random.Random

/**
 * The conversation model is kept by reference, so addMessage and setMessages change the caller's
 * msgs list in place, and the caller sees those changes.
 */
class OneToOneChatAdapter(mContext: Context, mRecyclerView: RecyclerView,
                          allchatconversation: OneToOneChatResponseModel, loggedInUserId: String) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener {
    val context: Context
    private val recyclerView: RecyclerView
    private val conversation: OneToOneChatResponseModel
    /**
     * Compared case-insensitively with each message's sender id to choose the side. If this is
     * null, only messages whose sender id is also null count as right rows, because Kotlin's
     * nullable equals is true only when both sides are null.
     */
    private var loggedInUserId: String? = null
    /**
     * These six constants are the only values getItemViewType returns, and both onCreateViewHolder
     * and onBindViewHolder branch on them, so they must stay distinct.
     */
    private val viewTypeSystem = 1
    private val viewTypeLeft = 2
    private val viewTypeRight = 3
    private val viewTypeRightMedia = 4
    private val viewTypeLeftMedia = 5
    private val viewTypeSuggestion = 6

    private var rightHolder: MessageViewHolder? = null
    private var leftHolder: MessageViewHolder? = null

    private var suggestionSender: SuggestionSender? = null

    private var retryListener: RetryListener? = null

    /**
     * While true, getItemCount adds one row, and the row at index msgs.size becomes the suggestion
     * row.
     */
    private var suggestionsVisible = true

    /**
     * Passed to Html.fromHtml for text messages so that embedded img tags can be resolved. A null
     * value is accepted.
     */
    private var imageGetter: Html.ImageGetter? = null

    /**
     * Built once in init and attached to every system row, so all system rows trigger the same
     * retry call.
     */
    private val retryClickListener: View.OnClickListener

    private val logTag = "SocketFragment"

    /**
     * The application context must be a MyApplication, or construction fails with a
     * ClassCastException. It supplies suggestionsArray for the suggestion row.
     */
    private val app = mContext.applicationContext as MyApplication

    private var lastBindWasLeft: Boolean? = null

    private var position = 0


    init {
        context = mContext
        recyclerView = mRecyclerView
        conversation = allchatconversation
        this.loggedInUserId = loggedInUserId
        retryClickListener = View.OnClickListener { onRetryClicked(it) }
        // Stable ids come from getItemId, which returns the position itself.
        setHasStableIds(true)
    }


    /**
     * Adds a message unless its recId matches the current last message's recId, ignoring case. For
     * example, if the last recId is "a1", a new "A1" is dropped. Only the last entry is checked,
     * so a repeat of an older message is still added. When the list is empty, the message is added
     * straight away.
     */
    fun addMessage(msgListItem: Msg) {
        try {
            if (conversation.msgs.size >= 1) {

                // skip a message that repeats the last one
                if (conversation.msgs[conversation.msgs.size - 1].recId.equals(
                        msgListItem.recId,
                        ignoreCase = true
                    )
                ) {
                    return
                }
            }
            conversation.msgs.add(msgListItem)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        // This runs after an add or after a caught exception, but not after a skipped repeat,
        // because the early return bypasses it. Every row is rebound.
        notifyDataSetChanged()
    }

    /**
     * Returns the model's own list under a read-only type, not a copy, so later addMessage or
     * setMessages calls show through it.
     */
    fun getMessages(): List<Msg> {
        return conversation.msgs
    }

    /**
     * Re-rolls the suggestion shown in one suggestion row. The new text is written into
     * currentSuggestion[0], so the send button of that same row then sends what is on screen. With
     * no suggestions loaded, the row is set to an empty string.
     */
    private fun onSuggestionRefresh(
        currentSuggestion: Array<String>,
        adapter: OneToOneChatAdapter,
        suggestionHolder: SuggestionViewHolder,
        view: View
    ){
        var r = ""
        if (app.suggestionsArray.isNotEmpty()) {
            // nextInt(size) yields 0 up to size-1. For example, a size of 3 gives 0, 1 or 2, so
            // the index is always in range because the empty case is checked first.
            val randomIndex = (Random.nextInt(app.suggestionsArray.size))
            r = app.suggestionsArray.get(randomIndex).offer_cos_description
        }
        currentSuggestion[0] = r
        // API 24 and above use the flags overload. Older versions fall back to the single-argument
        // form.
        val m: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(r, Html.FROM_HTML_MODE_LEGACY) // for
            // 24+
        } else {
            Html.fromHtml(r)
        }
        suggestionHolder.suggestionText.text = m
        Log.d(logTag, "onSendSuggestionMessage: " + currentSuggestion[0])
    }

    /**
     * Reads the shared array when the tap happens, not when the row was bound, so a re-roll made
     * just before tapping is what gets sent.
     */
    private fun onSuggestionSendClick(
        adapter: OneToOneChatAdapter,
        currentSuggestion: Array<String>,
        v: View
    ) {
        val s: String = currentSuggestion[0]
        adapter.makeSuggestionClickListener(s).onClick(v)
    }

    /**
     * v.id is the photo's index, set when the thumbnail was built. For example, the third
     * thumbnail has id 2 and opens userUploadedPhotos[2] in the dialog.
     */
    private fun onLeftPhotoClick(
        adapter: OneToOneChatAdapter,
        item: Msg,
        v: View
    ) {
        adapter.showImageDialog(adapter.context, item.userUploadedPhotos[v.id])
    }

    private fun onRightPhotoClick(
        adapter: OneToOneChatAdapter,
        item: Msg,
        v: View
    ) {
        adapter.showImageDialog(adapter.context, item.userUploadedPhotos[v.id])
    }

    /**
     * The message text is captured when the listener is created. Each click sends that same
     * string.
     */
    fun makeSuggestionClickListener(message: String): View.OnClickListener {
        val adapter = this
        return View.OnClickListener { view -> sendSuggestion(adapter, message, view) }
    }

    private fun sendSuggestion(
        adapter: OneToOneChatAdapter,
        message: String,
        view: View
    ) {
        Log.d(logTag, "onSendSuggestionMessage: $message")
        // setSuggestionSender must have been given a non-null sender before the tap. Otherwise the
        // !! throws a NullPointerException.
        adapter.suggestionSender!!.send(message)
    }

    /**
     * Returns the holder most recently bound as a left text row, or null if none has been bound
     * yet. RecyclerView may have reused it for another position since then.
     */
    fun getLeftHolder(): MessageViewHolder? {
        return leftHolder
    }

    fun setImageGetter(imageGetter: Html.ImageGetter?) {
        this.imageGetter = imageGetter
    }

    fun setSuggestionSender(suggestionSender: SuggestionSender?) {
        this.suggestionSender = suggestionSender
    }

    fun setRetryListener(retryListener: RetryListener?) {
        this.retryListener = retryListener
    }


    /**
     * Adds or removes the trailing suggestion row and rebinds everything, because the item count
     * and the last position's type both depend on this flag.
     */
    fun setSuggestionsVisible(visible: Boolean) {
        suggestionsVisible = visible
        notifyDataSetChanged()
    }

    /**
     * For example, 5 messages with suggestions visible give 6 rows, and index 5 is the suggestion
     * row.
     */
    override fun getItemCount(): Int {
        return conversation.msgs.size + if (suggestionsVisible) 1 else 0
    }

    /**
     * The left and right types, text or media, all inflate the same item_other_conversation layout
     * into a MessageViewHolder. Binding then decides which views are filled or hidden. Any type
     * outside the six constants throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        Log.i("ViewType..in onetoone", "" + viewType)
        if (viewType == viewTypeRight || viewType == viewTypeRightMedia) {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.item_other_conversation, parent, false)
            return MessageViewHolder(view)
        }
        if (viewType == viewTypeLeft || viewType == viewTypeLeftMedia) {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.item_other_conversation, parent, false)
            return MessageViewHolder(view)
        }
        if (viewType == viewTypeSystem) {
            val view =
                LayoutInflater.from(context).inflate(R.layout.item_system_message, parent, false)
            return SystemViewHolder(view)
        }
        if (viewType == viewTypeSuggestion) {
            val view = LayoutInflater.from(context).inflate(R.layout.suggestions, parent, false)
            return SuggestionViewHolder(view)
        }
        throw RuntimeException("unsupported type")
    }

    /**
     * Reads the type again for this index and fills the holder. Because holders are reused, each
     * branch resets visibility, clears containers and blanks text before setting new values, so
     * nothing from an earlier message is left behind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, index: Int) {
        val viewType = getItemViewType(index)
        this.position = index
        if (viewType == viewTypeSystem) {
            val b = holder as SystemViewHolder
            // System rows only get the shared retry listener. Their text is whatever the layout
            // holds.
            b.systemText.setOnClickListener(retryClickListener)
        } else if (viewType == viewTypeLeft) {
            val item = conversation.msgs[index]

            lastBindWasLeft = true

            val messageHolder = holder as MessageViewHolder

            leftHolder = messageHolder

            // Clears and hides the left container on every bind, since a reused holder may still
            // hold child views from an earlier row.
            messageHolder.leftContainer.visibility = View.GONE
            messageHolder.leftContainer.removeAllViews()

            try {
                messageHolder.leftReadStatus.visibility = View.GONE
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }

            try {
                val t: String = item.recMessage
                Log.i("MSG in adp1", t)
                var m: Spanned? = null
                // Renders the raw message as HTML, passing the optional image getter and no tag
                // handler.
                m = Html.fromHtml(t, imageGetter, null)
                messageHolder.leftText.text = m
                messageHolder.leftText.visibility = View.VISIBLE
                // Consumes every touch event on the text by returning true in both branches. When
                // the "sharedpref_copymsgtext" preference is on, each event copies the raw HTML
                // source t, not the rendered text, after trimming characters at or below a space.
                // A message that is blank after trimming is not copied.
                messageHolder.leftText.setOnTouchListener(
                    object : View.OnTouchListener {
                        public override fun onTouch(v: View, event: MotionEvent): Boolean {
                            val isCopyEnabled = PrefsUtils.getBoolean(
                                this@OneToOneChatAdapter.context, "sharedpref_copymsgtext", false
                            )
                            if (isCopyEnabled) {
                                val copiedText: String = t.trim { it <= ' ' }

                                if (copiedText != "") {
                                    ClipboardUtils.copyText(
                                        this@OneToOneChatAdapter.context, copiedText
                                    )
                                }

                                return true
                            } else {
                                return true
                            }
                        }
                    }
                )
            } catch (e: java.lang.Exception) {
            }

            // Thumbnails are rebuilt from nothing on each bind. Each photo becomes an ImageView
            // with 5 pixels of margin above and below, filled by Picasso at 350 by 350 pixels.
            // With no photos, the container is emptied and hidden.
            try {
                if (item.userUploadedPhotos.size > 0) {
                    messageHolder.leftPhotoContainer.visibility = View.VISIBLE
                    messageHolder.leftPhotoContainer.removeAllViews()
                    var i = 0
                    while (i < item.userUploadedPhotos.size) {
                        val params = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        val imageView = ImageView(context)
                        // the view id is the photo's index, read back on click
                        imageView.id = i
                        params.setMargins(0, 5, 0, 5)
                        imageView.layoutParams = params
                        try {
                            // A failed load request is swallowed, so the empty ImageView is still
                            // added and can still be clicked.
                            Picasso.get()
                                .load(item.userUploadedPhotos[i])
                                .resize(350, 350)
                                .into(imageView)
                        } catch (e: java.lang.Exception) {
                        }
                        messageHolder.leftPhotoContainer.addView(imageView)
                        val adapter = this
                        imageView.setOnClickListener({ view -> onLeftPhotoClick(adapter, item, view) })

                        i++
                    }
                } else {
                    messageHolder.leftPhotoContainer.removeAllViews()
                    messageHolder.leftPhotoContainer.visibility = View.GONE
                }
            } catch (e: java.lang.Exception) {
            }

            // The splash image is shown as a placeholder until the sender's photo loads.
            try {
                Picasso.get().load(item.userPhoto)
                    .placeholder(R.mipmap.splash).into(messageHolder.leftAvatar)
            } catch (e: java.lang.Exception) {
            }

            // The time text is blanked first, so if the conversion throws, the row shows nothing
            // instead of a reused row's old time.
            try {
                messageHolder.leftTimeText.setText("")
                messageHolder.leftTimeText.setBackgroundResource(0)
                Log.d("TTT", "onBindViewHolder: left msg" + item.recDate)
                messageHolder.leftTimeText.setText(AppUiUtils.convertPstToLocal(item.recDate))
            } catch (ex: java.lang.Exception) {
                ex.printStackTrace()
            }
        } else if (viewType == viewTypeLeftMedia) {
            // Media rows treat recMessage itself as an image URL. The text view is hidden, the GIF
            // view is shown and loaded, and any uploaded photo thumbnails are cleared.
            val item = conversation.msgs[index]

            lastBindWasLeft = true

            val messageHolder = holder as MessageViewHolder

            messageHolder.leftContainer.visibility = View.GONE
            messageHolder.leftContainer.removeAllViews()

            try {
                messageHolder.leftReadStatus.visibility = View.GONE
            } catch (e: java.lang.Exception) {
            }
            messageHolder.leftText.visibility = View.GONE
            Log.i("MSG in adp", item.recMessage + ".." + item.gifImage)

            try {
                // ImageLoader is Glide under an import alias. It loads the message URL into the
                // left GIF view.
                ImageLoader.with(context).load(item.recMessage).into(messageHolder.leftGifView)
            } catch (e: java.lang.Exception) {
            }

            messageHolder.leftGifView.visibility = View.VISIBLE

            messageHolder.leftPhotoContainer.removeAllViews()
            messageHolder.leftPhotoContainer.visibility = View.GONE

            try {
                Picasso.get().load(item.userPhoto)
                    .placeholder(R.mipmap.splash).into(messageHolder.leftAvatar)

            } catch (e: java.lang.Exception) {
            }

            try {
                messageHolder.leftTimeText.setText("")
                messageHolder.leftTimeText.setBackgroundResource(0)
                Log.d("TTT", "onBindViewHolder: left msg" + item.recDate)
                messageHolder.leftTimeText.setText(AppUiUtils.convertPstToLocal(item.recDate))
            } catch (ex: java.lang.Exception) {
                ex.printStackTrace()
            }
        } else if (viewType == viewTypeRight) {
            // Right text rows are built like left text rows, except for the read marker and an
            // avatar without a placeholder.
            val item = conversation.msgs[index]

            lastBindWasLeft = false

            val messageHolder = holder as MessageViewHolder

            rightHolder = messageHolder

            messageHolder.rightContainer.visibility = View.GONE
            messageHolder.rightContainer.removeAllViews()

            try {
                // The read marker shows only when recStatus equals "Read", ignoring case. Any
                // other value hides it.
                if (item.recStatus.equals("Read", ignoreCase = true)) {
                    messageHolder.rightReadStatus.visibility = View.VISIBLE
                } else {
                    messageHolder.rightReadStatus.visibility = View.GONE
                }
            } catch (e: java.lang.Exception) {
            }

            try {
                val t: String = item.recMessage
                Log.i("MSG in adp3", t)
                var m: Spanned? = null
                m = Html.fromHtml(t, imageGetter, null)
                messageHolder.rightText.text = m
                messageHolder.rightText.visibility = android.view.View.VISIBLE
                messageHolder.rightText.setOnTouchListener(object: View.OnTouchListener {
                    public override fun onTouch(v: View, event: MotionEvent): Boolean {
                        val isCopyEnabled =
                            PrefsUtils.getBoolean(
                                context,
                                "sharedpref_copymsgtext",
                                false
                            )
                        if (isCopyEnabled) {
                            val copiedText: String = t.trim { it <= ' ' }

                            if (copiedText != "") {
                                ClipboardUtils.copyText(context, copiedText)
                            }

                            return true
                        } else {
                            return true
                        }
                    }
                })
            } catch (e: java.lang.Exception) {
            }

            try {
                if (item.userUploadedPhotos.size > 0) {
                    messageHolder.rightPhotoContainer.visibility = View.VISIBLE
                    messageHolder.rightPhotoContainer.removeAllViews()
                    var i = 0
                    while (i < item.userUploadedPhotos.size) {
                        val params = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        val imageView = ImageView(context)
                        // the view id is the photo's index, read back on click
                        imageView.id = i
                        params.setMargins(0, 5, 0, 5)
                        imageView.layoutParams = params
                        try {
                            Picasso.get()
                                .load(item.userUploadedPhotos[i])
                                .resize(350, 350)
                                .into(imageView)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        messageHolder.rightPhotoContainer.addView(imageView)
                        val adapter = this
                        // As on the left side, the thumbnail's id selects the photo that the
                        // dialog opens.
                        imageView.setOnClickListener{v: View ->  onRightPhotoClick(adapter, item, v)}
                        i++
                    }
                } else {
                    messageHolder.rightPhotoContainer.removeAllViews()
                    messageHolder.rightPhotoContainer.visibility = View.GONE
                }
            } catch (e: java.lang.Exception) {
            }

            try {
                // The right avatar gets no placeholder, so it keeps whatever it held until the new
                // image loads.
                Picasso.get().load(item.userPhoto).into(messageHolder.rightAvatar)
            } catch (e: java.lang.Exception) {
            }

            try {
                // Both time fields are cleared, but only the right one then receives the converted
                // date.
                messageHolder.leftTimeText.setText("")
                messageHolder.leftTimeText.setBackgroundResource(0)
                messageHolder.rightTimeText.setText("")
                Log.d("TTT", "onBindViewHolder: right msg" + item.recDate)
                messageHolder.rightTimeText.setText(AppUiUtils.convertPstToLocal(item.recDate))
            } catch (ex: java.lang.Exception) {
                ex.printStackTrace()
            }
        } else if (viewType == viewTypeRightMedia) {
            // Right media rows mirror left media rows, using the right-side views and read marker.
            val item = conversation.msgs[index]

            lastBindWasLeft = false

            val messageHolder = holder as MessageViewHolder

            messageHolder.rightContainer.visibility = View.GONE
            messageHolder.rightContainer.removeAllViews()

            try {
                if (item.recStatus.equals("Read", ignoreCase = true)) {
                    messageHolder.rightReadStatus.visibility = View.VISIBLE
                } else {
                    messageHolder.rightReadStatus.visibility = View.GONE
                }
            } catch (e: java.lang.Exception) {
            }
            messageHolder.rightText.visibility = View.GONE
            Log.i("MSG in adp2", item.recMessage)

            try {
                ImageLoader.with(context).load(item.recMessage).into(messageHolder.rightGifView)
            } catch (e: Exception) {
            }

            messageHolder.rightGifView.visibility = View.VISIBLE

            messageHolder.rightPhotoContainer.removeAllViews()
            messageHolder.rightPhotoContainer.visibility = View.GONE

            try {
                Picasso.get().load(item.userPhoto).into(messageHolder.rightAvatar)
            } catch (e: Exception) {
            }

            try {
                messageHolder.leftTimeText.setText("")
                messageHolder.leftTimeText.setBackgroundResource(0)
                messageHolder.rightTimeText.setText("")
                Log.d("TTT", "onBindViewHolder: right msg" + item.recDate)

                messageHolder.rightTimeText.setText(AppUiUtils.convertPstToLocal(item.recDate))
            } catch (ex: java.lang.Exception) {
                ex.printStackTrace()
            }
        } else if (viewType == viewTypeSuggestion) {
            // Each bind picks a new random suggestion, so scrolling the row out of view and back
            // can change its text.
            val suggestionHolder = holder as SuggestionViewHolder
            var r = ""
            if (app.suggestionsArray.isNotEmpty()) {
                val randomIndex = (Random.nextInt(app.suggestionsArray.size))
                r = app.suggestionsArray.get(randomIndex).offer_cos_description
            }
            // one-element array shared by the refresh and send listeners
            val currentSuggestion = arrayOf(r)
            val m: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(currentSuggestion[0], Html.FROM_HTML_MODE_LEGACY) // for
                // 24+
            } else {
                Html.fromHtml(currentSuggestion[0])
            }
            suggestionHolder.suggestionText.text = m
            val adapter = this
            // Tapping the container re-rolls the suggestion in place. Tapping the action text
            // sends whatever currentSuggestion holds at that moment.
            suggestionHolder.suggestionContainer.setOnClickListener({view -> onSuggestionRefresh(currentSuggestion, adapter, suggestionHolder, view) })
            suggestionHolder.actionText.setOnClickListener({view ->
                onSuggestionSendClick(adapter, currentSuggestion, view)
            })
        }
    }

    override fun getItemViewType(index: Int): Int {
        return if (suggestionsVisible && index == conversation.msgs.size) {
            viewTypeSuggestion
        } else if (conversation.msgs[index].recId.equals("ZZZ", ignoreCase = true)) {
            viewTypeSystem
        } else {
            if (!loggedInUserId.equals(
                    conversation.msgs[index].recSenderUserid,
                    ignoreCase = true
                )
            ) {
                if (!conversation.msgs[index].recMessage.contains("https://media")) {
                    viewTypeLeft
                } else {
                    viewTypeLeftMedia
                }
            } else {

                if (!conversation.msgs[index].recMessage.contains("https://media")) {
                    viewTypeRight
                } else {
                    viewTypeRightMedia
                }
            }
        }
    }

    /**
     * Ids are positions, so every row after an inserted message gets a new id, and the suggestion
     * row's id grows as messages are added.
     */
    override fun getItemId(index: Int): Long {
        return index.toLong()
    }

    /**
     * Replaces every message in the model's list, then rebinds all rows. The list must be
     * non-null. Unlike addMessage, no duplicates are checked.
     */
    fun setMessages(chatMessages: List<Msg>?) {
        conversation.msgs.clear()
        conversation.msgs.addAll(chatMessages!!)
        notifyDataSetChanged()
    }



    /**
     * A non-null RetryListener must have been set before any system row is tapped.
     */
    private fun onRetryClicked(v: View) {
        retryListener!!.onRetry()
    }

    override fun onClick(view: View) {
    }

    /**
     * Holds only the system message text, which receives the retry click.
     */
    class SystemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val systemText: TextView

        init {
            systemText = itemView.findViewById(R.id.chatSystemMessage)
        }
    }

    /**
     * Looks up the views for both sides once, when the holder is created. Each bind branch uses
     * only the fields for its own side and type.
     */
    class MessageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val leftAvatar: PorterShapeImageView = itemView.findViewById(R.id.avatar)
        val leftText: TextView = itemView.findViewById(R.id.leftTv)
        val leftTimeText: TextView = itemView.findViewById(R.id.suggestedText)
        val leftContainer: RelativeLayout = itemView.findViewById<RelativeLayout>(R.id.leftCc)
        val rightAvatar: PorterShapeImageView = itemView.findViewById(R.id.porter_shape_image_view)
        val rightText: TextView = itemView.findViewById(R.id.text_view_2)
        val rightTimeText: TextView = itemView.findViewById(R.id.text_view)
        val rightContainer: LinearLayout = itemView.findViewById<LinearLayout>(R.id.rightCc)
        val rightPhotoContainer: LinearLayout = itemView.findViewById(R.id.photosOnLeftLayout)
        val leftPhotoContainer: LinearLayout =
            itemView.findViewById<LinearLayout>(R.id.photosOnLayout)
        val leftReadStatus: ImageView = itemView.findViewById<ImageView>(R.id.msgIsReadFromLeft)
        val rightReadStatus: ImageView = itemView.findViewById<ImageView>(R.id.msgIsReadFromRight)
        val leftGifView: ImageView = itemView.findViewById<ImageView>(R.id.time)
        val rightGifView: ImageView = itemView.findViewById<ImageView>(R.id.sendImgView)
    }

    /**
     * Holds the suggestion text, the container that re-rolls it and the action text that sends it.
     */
    class SuggestionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val suggestionText: TextView = itemView.findViewById(R.id.offerCountTv)
        val suggestionContainer: LinearLayout =
            itemView.findViewById<LinearLayout>(R.id.suggestionContainer)
        val actionText: TextView = itemView.findViewById(R.id.actionTextView)

    }

    /**
     * Opens the image URL in a dialog without a title. It closes from the iv_close button or a
     * touch outside. The context must be non-null. A null image is not logged, but it is still
     * passed to Picasso, whose failure is caught.
     */
    fun showImageDialog(context: Context?, image: String?) {
        val dialog: Dialog = Dialog(context!!)
        if (image != null) {
            Log.d("URL", image)
        }

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.item_image_dialog)
        val iv = dialog.findViewById<View>(R.id.imageview) as ImageView
        try {
            Picasso.get().load(image).into(iv)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val iv_close = dialog.findViewById<View>(R.id.iv_close) as ImageView
        iv_close.setOnClickListener{v -> dismissDialog(dialog, v)}
        dialog.show()
        dialog.setCanceledOnTouchOutside(true)
    }

    private fun dismissDialog(dialog: Dialog, v: View) {
        dialog.cancel()
    }

    /**
     * attachImageGetter just calls setImageGetter on the given adapter.
     */
    companion object Companion {
        fun attachImageGetter(adapter: OneToOneChatAdapter, imageGetter: Html.ImageGetter?) {
            adapter.setImageGetter(imageGetter)
        }
    }
}
