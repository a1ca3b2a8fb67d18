package com.zenmevia.iihs;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: runs the app as a device would, under Robolectric, and lets a person operate it by
 * commands read from the file named by -Dstart.script (one a line; # starts a comment):
 * type ID TEXT, click ID, pick ID POSITION, date ID YEAR MONTH DAY, menu TITLE, back, show.
 * -Dstart.activity=NAME starts that activity instead of the launcher. Not a test: surefire's name
 * patterns leave it out of `mvn test`.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void run() throws Exception {
        Device device = new Device().start(System.getProperty("start.activity"));
        System.out.println(device.screen());
        String script = System.getProperty("start.script", "none");
        if (script.equals("none")) return;
        for (String line : Files.readAllLines(Paths.get(script))) {
            String[] w = line.trim().split("\\s+", 3);
            if (w[0].isEmpty() || w[0].startsWith("#")) continue;
            System.out.println("> " + line.trim());
            try {
                switch (w[0]) {
                    case "type": device.type(w[1], w.length > 2 ? w[2] : ""); break;
                    case "click": device.click(w[1]); break;
                    case "pick": device.pick(w[1], Integer.parseInt(w[2])); break;
                    case "date": String[] d = w[2].split("\\s+");
                        device.date(w[1], Integer.parseInt(d[0]), Integer.parseInt(d[1]), Integer.parseInt(d[2])); break;
                    case "menu": device.menu(line.trim().substring(5).trim()); break;
                    case "back": device.back(); break;
                    case "show": break;
                    default: System.out.println("unknown command: " + w[0]); continue;
                }
                if (device.activity() != null) device.frames();
            } catch (RuntimeException e) {
                System.out.println("! " + e);
            }
            System.out.println(device.screen());
        }
    }
}
