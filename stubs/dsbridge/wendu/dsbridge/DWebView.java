// Stand-in for DSBridge's DWebView (wendu.dsbridge.DWebView) on the Tencent X5 WebView: objects
// registered under a namespace answer the page's synchronous bridge calls
// (window._dsbridge.call("namespace.method", '{"data": arg}')) through their
// @JavascriptInterface methods that take one argument.
package wendu.dsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.tencent.smtt.sdk.WebView;

import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class DWebView extends WebView {
    private final Map<String, Object> javascriptObjects = new HashMap<>();

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addJavascriptInterface(new Bridge(), "_dsbridge");
    }

    /** A null namespace makes the object the default one, whose methods need no prefix. */
    public void addJavascriptObject(Object object, String namespace) {
        javascriptObjects.put(namespace == null ? "" : namespace, object);
    }

    public Object getJavascriptObject(String namespace) {
        return javascriptObjects.get(namespace == null ? "" : namespace);
    }

    private class Bridge {
        /** Answers {"code": 0, "data": result}, or code -1 when no such method is registered. */
        @JavascriptInterface
        public String call(String method, String args) {
            int dot = method.lastIndexOf('.');
            Object target = javascriptObjects.get(dot < 0 ? "" : method.substring(0, dot));
            String name = method.substring(dot + 1);
            JSONObject ret = new JSONObject();
            try {
                ret.put("code", -1);
                Object arg = new JSONObject(args).opt("data");
                if (target != null) {
                    for (Method m : target.getClass().getMethods()) {
                        if (m.getName().equals(name) && m.getParameterTypes().length == 1
                                && m.isAnnotationPresent(JavascriptInterface.class)) {
                            ret.put("data", m.invoke(target, arg));
                            ret.put("code", 0);
                            break;
                        }
                    }
                }
            } catch (Exception e) {
                Log.e("DWebView", "call " + method, e);
            }
            return ret.toString();
        }
    }
}
