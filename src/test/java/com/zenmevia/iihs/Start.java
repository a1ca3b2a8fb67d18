package com.zenmevia.iihs;

import java.io.BufferedReader;
import java.io.FileReader;

import android.view.View;
import android.widget.AbsListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: runs the app as a device would, under Robolectric, and lets a person operate it by
 * commands read one line at a time from the file named by -Dstart.script, as each is run, so a named
 * pipe or a terminal can feed them (# starts a comment): type ID TEXT, click ID, pick ID POSITION,
 * date ID YEAR MONTH DAY, menu TITLE, home, back, start ACTIVITY, show. click, type and pick also
 * reach a view in a row of a list or grid: click LIST ROW ID, type LIST ROW ID TEXT, pick LIST ROW
 * ID POSITION. -Dstart.activity=NAME starts that activity instead of the launcher. Not a test:
 * surefire's name patterns leave it out of `mvn test`.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void run() throws Exception {
        Device device = new Device().start(System.getProperty("start.activity"));
        System.out.println(device.screen());
        String script = System.getProperty("start.script", "none");
        if (script.equals("none")) return;
        try (BufferedReader in = new BufferedReader(new FileReader(script))) {
            for (String line; (line = in.readLine()) != null; ) {
                String[] w = line.trim().split("\\s+", 3);
                if (w[0].isEmpty() || w[0].startsWith("#")) continue;
                System.out.println("> " + line.trim());
                try {
                    String[] r = line.trim().split("\\s+", 5); // the row forms: command LIST ROW ID [TEXT or POSITION]
                    boolean inRow = r.length >= 4 && w[0].matches("type|click|pick") && device.view(r[1]) instanceof AbsListView && r[2].matches("\\d+");
                    View row = inRow ? device.row(r[1], Integer.parseInt(r[2])) : null;
                    switch (w[0]) {
                        case "type": if (inRow) device.type(device.view(row, r[3]), r.length > 4 ? r[4] : "");
                            else device.type(w[1], w.length > 2 ? w[2] : ""); break;
                        case "click": if (inRow) device.click(row, r[3]); else device.click(w[1]); break;
                        case "pick": if (inRow) device.pick(device.view(row, r[3]), Integer.parseInt(r[4]));
                            else device.pick(w[1], Integer.parseInt(w[2])); break;
                        case "date": String[] d = w[2].split("\\s+");
                            device.date(w[1], Integer.parseInt(d[0]), Integer.parseInt(d[1]), Integer.parseInt(d[2])); break;
                        case "menu": device.menu(line.trim().substring(5).trim()); break;
                        case "home": device.home(); break;
                        case "back": device.back(); break;
                        case "start": device.start(w[1]); break;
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
}
