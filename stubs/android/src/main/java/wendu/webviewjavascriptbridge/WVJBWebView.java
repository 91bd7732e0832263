package wendu.webviewjavascriptbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Stand-in for WVJBWebView (wendu.webviewjavascriptbridge): a WebView with a JS bridge. Each loaded
// page gets window.WebViewJavascriptBridge (registerHandler / callHandler, announced through
// window.WVJBCallbacks and the WebViewJavascriptBridgeReady event). Messages from the page arrive at
// onMessage as JSON: {"handlerName", "data", "callbackId"} runs a registered handler, whose answer
// goes back to the page; {"responseId", "responseData"} answers a callHandler. Messages sent before
// the first page is ready wait for it.
public class WVJBWebView extends WebView {

    private static final String BRIDGE_JS = "(function(){if(window.WebViewJavascriptBridge)return;"
            + "var handlers={},callbacks={},seq=0;"
            + "function send(m){WVJBInterface.onMessage(JSON.stringify(m));}"
            + "window.WebViewJavascriptBridge={"
            + "registerHandler:function(name,handler){handlers[name]=handler;},"
            + "callHandler:function(name,data,callback){if(typeof data=='function'){callback=data;data=null;}"
            + "var m={handlerName:name,data:data};if(callback){m.callbackId='js'+(++seq);callbacks[m.callbackId]=callback;}send(m);},"
            + "_handleMessageFromNative:function(m){if(m.responseId){var c=callbacks[m.responseId];"
            + "delete callbacks[m.responseId];if(c)c(m.responseData);return;}"
            + "var h=handlers[m.handlerName];if(h)h(m.data,function(d){if(m.callbackId)"
            + "send({responseId:m.callbackId,responseData:d});});}};"
            + "var cbs=window.WVJBCallbacks;delete window.WVJBCallbacks;"
            + "if(cbs)for(var i=0;i<cbs.length;i++)cbs[i](WebViewJavascriptBridge);"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');"
            + "document.dispatchEvent(e);})();";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, WVJBHandler> handlers = new HashMap<>();
    private final Map<String, WVJBResponseCallback> callbacks = new HashMap<>();
    // Messages for the page until the first page has its bridge; null afterwards
    private List<String> startupMessages = new ArrayList<>();
    private int callbackSeq;

    public WVJBWebView(Context context) {
        this(context, null);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public WVJBWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(this, "WVJBInterface");
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    evaluateJavascript(BRIDGE_JS, null);
                    if (startupMessages != null) {
                        for (String message : startupMessages) {
                            dispatch(message);
                        }
                        startupMessages = null;
                    }
                }
            }
        });
    }

    public void registerHandler(String handlerName, WVJBHandler handler) {
        handlers.put(handlerName, handler);
    }

    public void callHandler(String handlerName, Object data, WVJBResponseCallback callback) {
        try {
            JSONObject message = new JSONObject().put("handlerName", handlerName).put("data", JSONObject.wrap(data));
            if (callback != null) {
                String id = "native" + (++callbackSeq);
                callbacks.put(id, callback);
                message.put("callbackId", id);
            }
            if (startupMessages != null) {
                startupMessages.add(message.toString());
            } else {
                dispatch(message.toString());
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private void dispatch(String message) {
        evaluateJavascript("window.WebViewJavascriptBridge&&WebViewJavascriptBridge._handleMessageFromNative(" + message + ")", null);
    }

    // The page's way in (also where a test delivers a page's message); runs on the main thread.
    @JavascriptInterface
    public void onMessage(final String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    onMessage(message);
                }
            });
            return;
        }
        try {
            final JSONObject json = new JSONObject(message);
            if (json.has("responseId")) {
                WVJBResponseCallback callback = callbacks.remove(json.getString("responseId"));
                if (callback != null) {
                    callback.onResult(json.isNull("responseData") ? null : json.get("responseData"));
                }
                return;
            }
            WVJBHandler handler = handlers.get(json.optString("handlerName"));
            if (handler != null) {
                handler.handler(json.isNull("data") ? null : json.get("data"), new WVJBResponseCallback() {
                    @Override
                    public void onResult(Object data) {
                        if (json.has("callbackId")) {
                            try {
                                dispatch(new JSONObject().put("responseId", json.getString("callbackId"))
                                        .put("responseData", JSONObject.wrap(data)).toString());
                            } catch (JSONException e) {
                                throw new IllegalArgumentException(e);
                            }
                        }
                    }
                });
            }
        } catch (JSONException e) {
            // Not a bridge message: ignored.
        }
    }

    public interface WVJBHandler {

        void handler(Object data, WVJBResponseCallback callback);
    }

    public interface WVJBResponseCallback {

        void onResult(Object data);
    }
}
