/*
 * Stand-in for the radish framelibrary's RichEditor (the library is not served): a WebView
 * holding an editable page. The page reports what is typed, and which decorations are on at the
 * cursor, through the JavaScript interface "RichEditor"; getHtml answers the last report.
 */
package com.radish.framelibrary.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

public class RichEditor extends WebView {

    public enum Type {
        BOLD, ITALIC, UNDERLINE, ORDEREDLIST, UNORDEREDLIST
    }

    private static final String PAGE = "<html><body style=\"margin:0\"><div id=\"editor\" contenteditable=\"true\""
            + " style=\"min-height:100%;outline:none\"></div><script>"
            + "var editor=document.getElementById('editor');"
            + "function report(){RichEditor.onTextChange(editor.innerHTML);var t=[];"
            + "['bold','italic','underline','insertOrderedList','insertUnorderedList'].forEach(function(c,i){"
            + "if(document.queryCommandState(c))t.push(['BOLD','ITALIC','UNDERLINE','ORDEREDLIST','UNORDEREDLIST'][i]);});"
            + "RichEditor.onStateChange(editor.innerText,t.join(','));}"
            + "function exec(c,v){editor.focus();document.execCommand(c,false,v);report();}"
            + "editor.addEventListener('input',report);document.addEventListener('selectionchange',report);"
            + "</script></body></html>";

    private String html = "";
    private OnTextChangeListener onTextChangeListener;
    private OnDecorationStateListener onDecorationStateListener;

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public RichEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(this, "RichEditor");
        loadDataWithBaseURL("file:///", PAGE, "text/html", "utf-8", null);
    }

    private void js(String script) {
        evaluateJavascript(script, null);
    }

    /** Called by the page with its content after every change. */
    @JavascriptInterface
    public void onTextChange(String text) {
        post(() -> {
            html = text;
            if (onTextChangeListener != null) {
                onTextChangeListener.onTextChange(text);
            }
        });
    }

    /** Called by the page with the decorations on at the cursor, comma-separated. */
    @JavascriptInterface
    public void onStateChange(String text, String types) {
        List<Type> list = new ArrayList<>();
        for (String type : types.split(",")) {
            if (!type.isEmpty()) {
                list.add(Type.valueOf(type));
            }
        }
        post(() -> {
            if (onDecorationStateListener != null) {
                onDecorationStateListener.onStateChangeListener(text, list);
            }
        });
    }

    public String getHtml() {
        return html;
    }

    public void setEditorFontSize(int size) {
        js("editor.style.fontSize='" + size + "px'");
    }

    public void setEditorFontColor(int color) {
        js("editor.style.color='" + String.format("#%06X", 0xFFFFFF & color) + "'");
    }

    public void setEditorBackgroundColor(int color) {
        setBackgroundColor(color);
    }

    public void setPlaceholder(String placeholder) {
        js("editor.setAttribute('placeholder','" + placeholder.replace("'", "\\'") + "')");
    }

    public void setBold() {
        js("exec('bold')");
    }

    public void setUnderline() {
        js("exec('underline')");
    }

    public void setNumbers() {
        js("exec('insertOrderedList')");
    }

    public void setBullets() {
        js("exec('insertUnorderedList')");
    }

    public void undo() {
        js("exec('undo')");
    }

    public void redo() {
        js("exec('redo')");
    }

    public void insertImage(String url, String alt) {
        js("exec('insertHTML','<img src=\"" + url + "\" alt=\"" + alt + "\" style=\"max-width:100%\"><br>')");
    }

    public void focusEditor() {
        requestFocus();
        js("editor.focus()");
    }

    public void scrollToBottom() {
        scrollTo(0, (int) (getContentHeight() * getScale()));
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        onTextChangeListener = listener;
    }

    public void setOnDecorationChangeListener(OnDecorationStateListener listener) {
        onDecorationStateListener = listener;
    }

    public interface OnTextChangeListener {
        void onTextChange(String text);
    }

    public interface OnDecorationStateListener {
        void onStateChangeListener(String text, List<Type> types);
    }
}
