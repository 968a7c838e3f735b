/*
 * Html tag callback that closes each ul with a newline and opens each li with a blank line, a tab
 * and a bullet.
 */
package cdff.mobileapp.utility;

import android.text.Editable;
import android.text.Html;

import org.xml.sax.XMLReader;

public class ListTagHandler implements Html.TagHandler {
    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {

        if (tag.equals("ul") && !opening) output.append("\n");

        if (tag.equals("li") && opening) output.append("\n\n\t\u2022");
    }
}
