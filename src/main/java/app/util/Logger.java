/*
 * Static facade passing tag and arguments unchanged to Log.log.
 */
package app.util;

import app.logging.Log;

public class Logger{
    public static void init(){
    }
    public static void log(String tag, Object... o){
        Log.log(tag, o);
    }
}
