// Device stand-in (stubs/device, not part of the app): the start command's entry point. It starts the
// school server stand-in, then runs the app under Robolectric at its launcher activity and reads a
// person's actions from standard input, one a line, printing the screen after each one. The device is
// a phone: storage mounted, two pictures of stubs/server/files in its album, a camera, a media player;
// a person's actions come at least a second apart.
package stubdevice;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.Properties;

import stubserver.SchoolServer;

/**
 * Commands: show | tap &lt;id-name or text&gt; | type &lt;id-name&gt; &lt;text&gt; | back | shot &lt;file.png&gt; |
 * swipe &lt;id-name or text&gt; &lt;left|right|up|down&gt; | longtap &lt;id-name or text&gt; | enter &lt;id-name&gt; |
 * notify &lt;extras json&gt; &lt;title&gt; &lt;text&gt; | open-notification | relaunch |
 * message &lt;extras json&gt; &lt;text&gt;. Lines starting with # are skipped.
 */
public class DeviceMain {

    public static void main(String[] args) throws Exception {
        Properties settings = new Properties();
        try (InputStream in = new FileInputStream(System.getProperty("stubserver.dir", "stubs/server") + "/server.properties")) {
            settings.load(in);
        }
        SchoolServer server = SchoolServer.start(Integer.parseInt(settings.getProperty("port")));
        System.err.println("school server stand-in on " + server.baseUrl());
        Result result = new JUnitCore().run(Session.class);
        for (Failure f : result.getFailures()) System.err.println(f.getTrace());
        server.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** The app on the device, driven by standard input. */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public static class Session {
        @Test
        public void run() throws Exception {
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
            Device device = new Device();
            String files = System.getProperty("stubserver.dir", "stubs/server") + "/files/";
            device.phone(Paths.get(files, "pro_choir.png"), Paths.get(files, "pro_sketch.png"));
            try {
                device.start(device.launcher());
            } catch (Throwable e) {
                crash(e);
            }
            print("(start)", device);
            long idleSince = System.currentTimeMillis();
            for (String line; (line = in.readLine()) != null; ) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) continue;
                try {
                    // a second at least since the last action, on the wall clock too (ClickUtil reads it)
                    Thread.sleep(Math.max(0, 1000 - (System.currentTimeMillis() - idleSince)));
                    device.idleFor(Math.min(System.currentTimeMillis() - idleSince, 3600_000L));
                    run(device, line);
                } catch (Device.Refused e) {
                    System.out.println("! " + e.getMessage());
                } catch (Throwable e) {
                    crash(e);
                }
                print(line, device);
                idleSince = System.currentTimeMillis();
            }
        }

        private static void run(Device device, String line) throws Exception {
            String[] word = line.split("\\s+", 2);
            String rest = word.length > 1 ? word[1] : "";
            switch (word[0]) {
                case "show":
                    break;
                case "tap":
                    device.tap(rest);
                    break;
                case "type": {
                    String[] arg = rest.split("\\s+", 2);
                    device.type(arg[0], arg.length > 1 ? arg[1] : "");
                    break;
                }
                case "swipe": {
                    String[] arg = rest.split("\\s+(?=\\S+$)");
                    device.swipe(arg[0], arg.length > 1 ? arg[1] : "");
                    break;
                }
                case "longtap":
                    device.longtap(rest);
                    break;
                case "enter":
                    device.enter(rest);
                    break;
                case "back":
                    device.back();
                    break;
                case "shot":
                    device.shot(new File(rest));
                    System.out.println("saved " + rest);
                    break;
                case "notify": {
                    int end = jsonEnd(rest);
                    String[] arg = splitFirst(rest.substring(end).trim());
                    device.notify(rest.substring(0, end), arg[0], arg[1]);
                    break;
                }
                case "open-notification":
                    device.openNotification();
                    break;
                case "relaunch":
                    device.relaunch();
                    break;
                case "message": {
                    int end = jsonEnd(rest);
                    String text = rest.substring(end).trim();
                    if (text.length() > 1 && text.startsWith("\"") && text.endsWith("\"")) text = text.substring(1, text.length() - 1);
                    device.message(rest.substring(0, end), text);
                    break;
                }
                default:
                    throw new Device.Refused("unknown command " + word[0]
                            + " (show, tap, type, swipe, longtap, enter, back, shot, notify, open-notification, relaunch, message)");
            }
        }

        /** The length of the JSON object at the start of s. */
        private static int jsonEnd(String s) {
            int depth = 0;
            boolean quoted = false;
            for (int i = 0; i < s.length(); i++) {
                char c = s.charAt(i);
                if (quoted) {
                    if (c == '\\') i++;
                    else if (c == '"') quoted = false;
                } else if (c == '"') {
                    quoted = true;
                } else if (c == '{') {
                    depth++;
                } else if (c == '}' && --depth == 0) {
                    return i + 1;
                }
            }
            throw new Device.Refused("notify and message need a JSON object first");
        }

        /** The first word (or "quoted words") and the rest (unquoted). */
        private static String[] splitFirst(String s) {
            String first, rest;
            if (s.startsWith("\"") && s.indexOf('"', 1) > 0) {
                first = s.substring(1, s.indexOf('"', 1));
                rest = s.substring(s.indexOf('"', 1) + 1).trim();
            } else {
                String[] w = s.split("\\s+", 2);
                first = w[0];
                rest = w.length > 1 ? w[1] : "";
            }
            if (rest.length() > 1 && rest.startsWith("\"") && rest.endsWith("\"")) rest = rest.substring(1, rest.length() - 1);
            return new String[]{first, rest};
        }

        private static void print(String command, Device device) {
            System.out.println("> " + command);
            try {
                System.out.print(device.show());
            } catch (Throwable e) {
                crash(e);
            }
            System.out.println();
            System.out.flush();
        }

        private static void crash(Throwable e) {
            System.out.println("! the app crashed: " + e);
            e.printStackTrace();
        }
    }
}
