/*
 * Shows a chat room's messages in a RecyclerView, one row per entry of the model's roomMessages
 * list. Each bind renders either a system notice in its own text view, or a user message with
 * avatar, colored sender name and HTML body. Taps on the sender report the user id to the
 * ClickListener. While a row is being bound it is stored in currentHolder. Html.fromHtml calls
 * getDrawable back for each image tag, and currentHolder tells it which message view ImageLoadTask
 * must refresh once the image has downloaded.
 */
package app.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.os.AsyncTask;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ClickListener;

import cdff.mobileapp.Model.ChatConversationResponseModel;
import cdff.mobileapp.Model.RoomMessage;
import cdff.mobileapp.R;
import cdff.mobileapp.utility.AppUiUtils;
import cdff.mobileapp.utility.PrefsUtils;

import com.squareup.picasso.Picasso;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Comparator;
import java.util.HashMap;

/**
 * Serves as the Html.ImageGetter for message bodies; its own onClick body is empty, as clicks are
 * wired per view during binding.
 */
public class ChatAdapter extends RecyclerView.Adapter implements View.OnClickListener, Html.ImageGetter {


    private final int viewType = 0;

    private ChatConversationResponseModel model;
    Context context;
    RecyclerView recyclerView;
    ChatViewHolder currentHolder;

    ClickListener listener;
    public ChatAdapter(Context context, RecyclerView recyclerView,ChatConversationResponseModel model) {

        this.recyclerView = recyclerView;
        this.context = context;
        this.model = model;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == this.viewType) {
            View v = LayoutInflater.from(context).inflate(R.layout.item_chatmessage, parent, false);
            return new ChatViewHolder(v);
        }
        return null;
    }

    public void setListener(ClickListener callback)
    {
        listener=callback;
    }

    /**
     * Maps a message's uUsername to a color string that Color.parseColor accepts; setUserColors
     * replaces the whole map.
     */
    HashMap userColors=new HashMap();

    public void setUserColors(HashMap colorsmap)
    {
        userColors=colorsmap;
    }
    @Override
    public int getItemCount() {

        return model.roomMessages.size();
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof ChatViewHolder) {

            final RoomMessage message = model.roomMessages.get(position);
            final ChatViewHolder vh = (ChatViewHolder) holder;
            // Must be set before Html.fromHtml below, since that call reaches getDrawable, which
            // passes this holder's messageView to the download task.
            currentHolder=vh;
            // Any exception thrown while filling the row is swallowed here, and the click
            // listeners below are still attached.
            try {

                // Messages whose username is "System Message", in any letter case, get the system
                // text view instead of the avatar, name and body.
                if (message.uUsername.equalsIgnoreCase("System Message"))
                {
                    try {
                        vh.messageView.setVisibility(View.GONE);
                    }
                    catch (Exception e){}

                    try{

                        vh.avatarView.setVisibility(View.GONE);
                        vh.nameView.setVisibility(View.GONE);
                    }
                    catch (Exception e){}
                    try {
                        vh.systemMessageView.setText(message.crmMessage);
                    }
                    catch (Exception e){}
                    vh.systemMessageView.setTextColor(context.getResources().getColor(R.color.black));
                    vh.systemMessageView.setVisibility(View.VISIBLE);
                }
                else
                {
                    // Holders are recycled, so each branch resets the visibility of the views the
                    // other branch hid or showed.
                    try {
                        vh.messageView.setVisibility(View.VISIBLE);
                        vh.nameView.setVisibility(View.VISIBLE);
                        vh.systemMessageView.setVisibility(View.GONE);
                    }
                    catch (Exception e){}

                    try {
                        // Loads the sender's image cropped to 40 by 40 pixels with a placeholder
                        // meanwhile; if the call throws, the trace is printed and the avatar keeps
                        // the visibility it had before.
                        Picasso.get().load(message.uMainImage)
                                .placeholder(R.drawable.default_image)
                                .resize(40, 40).centerCrop()
                                .into(vh.avatarView);
                        vh.avatarView.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        vh.nameView.setTypeface(vh.nameView.getTypeface(), Typeface.BOLD);
                        String emailprefix = AppUiUtils.getEmailPrefixFromEmail(message.uUsername);
                        PrefsUtils.getString(context, "sharedpref_emailname", "");

                        vh.nameView.setText(emailprefix);

                        String usercolor=(String) userColors.get(message.uUsername);
                        // If the map has no entry for this user, parseColor gets null and throws;
                        // the empty catch then leaves the name in the color it already had.
                        vh.nameView.setTextColor(Color.parseColor(usercolor));
                    } catch (Exception e) {
                    }

                    vh.messageView.setText(message.crmMessage);
                    // Parses the body as HTML with this adapter as image getter, so each img tag
                    // calls getDrawable synchronously and gets a placeholder that fills in later.
                    Spanned spannedMessage = Html.fromHtml(message.crmMessage, this, null);
                    vh.messageView.setText(spannedMessage);

                }
            }
            catch (Exception e){}
            // Taps on the name and on the avatar both pass the sender's uId to the listener,
            // except for system messages; if no listener is set, the call throws inside the empty
            // catch and the tap does nothing.
            vh.nameView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try
                    {
                        if (!message.uUsername.equalsIgnoreCase("System Message"))
                            listener.onItemClick(message.uId);
                    }
                    catch (Exception e){}

                }
            });
            vh.avatarView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try
                    {
                        if (!message.uUsername.equalsIgnoreCase("System Message"))
                            listener.onItemClick(message.uId);
                    }
                    catch (Exception e){}

                }
            });
        }

    }

    @Override
    public void onClick(View view) {
    }

    // loads an image referenced by the message HTML and refreshes the message text
    class ImageLoadTask extends AsyncTask {
        private LevelListDrawable mDrawable;
        private TextView mTextView;

        /**
         * Arguments arrive in the order getDrawable gives them: the image URL, the
         * LevelListDrawable to fill and the TextView to refresh.
         */
        @Override
        protected Bitmap doInBackground(Object... args) {
            String source = (String) args[0];
            mDrawable = (LevelListDrawable) args[1];
            mTextView = (TextView) args[2];

            try {
                InputStream in = new URL(source).openStream();
                try {
                    Bitmap d = BitmapFactory.decodeStream(in);
                    return d;
                } finally {
                    in.close();
                }
            } catch (FileNotFoundException e1) {
                e1.printStackTrace();
            } catch (MalformedURLException e1) {
                e1.printStackTrace();
            } catch (IOException e1) {
                e1.printStackTrace();
            }

            // Returned after any URL or I/O failure; onBitmapLoaded then does nothing and the
            // placeholder stays at level 0.
            return null;
        }

        @Override
        protected void onPostExecute(Object bitmap) {
            onBitmapLoaded((Bitmap) bitmap);
        }

        protected void onBitmapLoaded(Bitmap bitmap) {

            if (bitmap != null) {
                BitmapDrawable d = new BitmapDrawable(bitmap);
                mDrawable.addLevel(1, 1, d);
                // Sizes the drawable to the bitmap plus 20 pixels each way, so a 100 by 50 image
                // takes up 120 by 70.
                mDrawable.setBounds(0, 0, bitmap.getWidth()+20, bitmap.getHeight()+20);
                mDrawable.setLevel(1);

                CharSequence t = mTextView.getText();
                // Setting the same text again makes the TextView lay out its spans anew, picking
                // up the drawable's new bounds and level.
                mTextView.setText(t);
            }
        }

    }
    /**
     * Builds a two-level drawable: level 0 holds the placeholder, sized to its intrinsic
     * dimensions, and level 1 is added when the download finishes. The returned object is the one
     * the Spanned keeps, which is why the task changes it in place instead of supplying a new
     * drawable.
     */
    @Override
    public Drawable getDrawable(String source) {
        LevelListDrawable d = new LevelListDrawable();
        Drawable empty = context.getResources().getDrawable(R.drawable.html_image_placeholder);
        d.addLevel(0, 0, empty);
        d.setBounds(0, 0, empty.getIntrinsicWidth(), empty.getIntrinsicHeight());

        // Relies on currentHolder being the holder bound at this moment, which holds when this
        // runs from Html.fromHtml inside onBindViewHolder.
        new ImageLoadTask().execute(source, d, currentHolder.messageView);

        return d;
    }

    static class ChatViewHolder extends RecyclerView.ViewHolder {
        public TextView messageView;
        public TextView systemMessageView;
        public TextView nameView;
        public LinearLayout container;
        public ImageView avatarView;

        public ChatViewHolder(View view) {
            super(view);
            messageView = (TextView) view.findViewById(R.id.msg_tv);
            nameView = (TextView) view.findViewById(R.id.name_tv);
            container = (LinearLayout) view.findViewById(R.id.message_container);
            systemMessageView = (TextView) view.findViewById(R.id.item_system_message_tv);
            avatarView = (ImageView) view.findViewById(R.id.avatar_image);
        }
    }

    Comparator messageComparator = new Comparator<RoomMessage>() {
        @Override
        public int compare(RoomMessage p1, RoomMessage p2) {
            return p1.crmId.compareTo(p2.crmId);
        }
    };
}
