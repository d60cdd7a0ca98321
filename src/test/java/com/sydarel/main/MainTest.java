/*
 * Opens the real main window once for the whole class and drives each dialog end to end through
 * the Swing event thread. A test selects a tab and button, waits for the modal dialog to appear,
 * fills its private fields by reflection, clicks Start, and then watches the status label's text
 * until a closing line arrives. Before each test, Globals is pointed at the scripts in stubs/bin.
 * The assertions expect a tool's output to list its working directory, its name and its arguments,
 * followed by a line count for each file argument. Dialogs are disposed after each test, and the
 * main window after all of them.
 */
package com.sydarel.main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sydarel.about.AboutDialog;
import com.sydarel.class2dat.Class2datDialog;
import com.sydarel.count.CountDialog;
import com.sydarel.feature.FeatureDialog;
import com.sydarel.inference.InferenceDialog;
import com.sydarel.readme.ReadmeDialog;
import com.sydarel.responsegenerator.ResponseGeneratorDialog;
import com.sydarel.struct2dat.Struct2datDialog;
import com.sydarel.weather2dat.Weather2datDialog;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.DefaultListModel;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Drives the program as it is joined: the main window built by Main, a tab's button or a menu
 * item clicked, the dialog found among the open windows, its fields filled, Start clicked, and
 * the stand-in tools in stubs/bin run. No file chooser is opened.
 */
class MainTest {

    /**
     * Closing status text for a tool that exits normally; compared against the last status update
     * that Start returns.
     */
    private static final String DONE = "The command finished successfully.";
    /**
     * Made absolute so that it names the same folder whatever directory a dialog starts a tool in.
     */
    private static final Path STUBS = Paths.get("stubs", "bin").toAbsolutePath();
    /**
     * Directory the JVM started in; the assertions expect it as the first output line whenever a
     * test leaves a dialog's cwd unset.
     */
    private static final String CWD = System.getProperty("user.dir");
    /**
     * Shared by all tests: created in startMain and disposed in closeMain, so state such as the
     * selected tab carries over from one test to the next.
     */
    private static Main main;

    /**
     * Fresh for each test; inputs, outputs and the count wrapper script are all written here.
     */
    @TempDir
    Path tmp;

    /**
     * Like Runnable but allowed to throw, so reflection failures inside Edt reach the test thread
     * as checked exceptions.
     */
    interface EdtAction {
        void run() throws Exception;
    }

    @BeforeAll
    static void startMain() throws Exception {
        // Built and shown on the event thread, where Swing components must be created.
        SwingUtilities.invokeAndWait(() -> {
            main = new Main();
            main.setVisible(true);
        });
    }

    @BeforeEach
    void useStandIns() {
        // Reset before every test because CaptureCount redirects the command directory for the
        // rest of its test; the value ends with a separator, the same form CaptureCount uses.
        Globals.SetCmdDir(STUBS + File.separator);
    }

    @AfterEach
    void closeDialogs() throws Exception {
        // Disposes every dialog, including one left open by a failed test, so that a disposed
        // dialog no longer counts as showing when Click searches for a window of the same type.
        Edt(() -> {
            for (Window window : Window.getWindows())
                if (window instanceof JDialog)
                    window.dispose();
        });
    }

    @AfterAll
    static void closeMain() throws Exception {
        SwingUtilities.invokeAndWait(main::dispose);
    }

    // ---- the jobs ----

    @Test
    void startShowsTheTabsAndMenus() throws Exception {
        // Find walks depth-first and returns the first match, so this is the outermost tabbed pane
        // of the main window.
        JTabbedPane tabs = (JTabbedPane) Find(main, c -> c instanceof JTabbedPane);
        List<String> titles = new ArrayList<String>();
        for (int i = 0; i < tabs.getTabCount(); i++)
            titles.add(tabs.getTitleAt(i));
        // The order and exact titles matter because Open selects tabs by title through indexOfTab.
        assertEquals(Arrays.asList("Wizards", "Data Prep", "Model Construction", "Feature Extraction",
                "Inference and Analysis"), titles);
        assertTrue(tabs.getComponentAt(0) instanceof WizardPanel);

        // Menus are checked by position: File first, then About.
        JMenuBar menus = main.getJMenuBar();
        assertEquals("File", menus.getMenu(0).getText());
        assertEquals("About", menus.getMenu(1).getText());
        assertNotNull(Button(main, "Exit"));
        // Off Windows there is no C:\ph, so the choosers and default outputs start at home.
        assertEquals(System.getProperty("user.home"), Globals.GetGlobalCwd());
        assertEquals(System.getProperty("user.home"), Globals.GetGlobalOutputDir());
    }

    @Test
    void parseStructuredDataWritesTheOutputFile() throws Exception {
        // The space in the name checks that the path reaches the tool as one argument; the
        // expected output holds the full path on a single line.
        Path in = MakeFile("in put.csv", 3);
        Path out = tmp.resolve("out.dat");
        Struct2datDialog dialog = Open("Data Prep", "Parse Structured Data", Struct2datDialog.class);
        Edt(() -> {
            SetText(dialog, "inputFileLabel", in);
            SetText(dialog, "outputFileLabel", out);
        });
        assertEquals(DONE, Start(dialog));
        // The expected output is the working directory, the tool name, each argument in order, and
        // one line-count line for the input file.
        assertEquals(Lines(CWD, "struct2dat", in, out, in + ": 3 lines"), Files.readAllLines(out));
    }

    @Test
    void parseClassificationFileRunsInTheChosenDirectory() throws Exception {
        Path model = MakeFile("model.net", 2);
        Path classes = MakeFile("classes.txt", 4);
        Path work = Files.createDirectories(tmp.resolve("work"));
        Path out = work.resolve("class.dat");
        Class2datDialog dialog = Open("Data Prep", "Parse Classification File", Class2datDialog.class);
        Edt(() -> {
            SetText(dialog, "modelFileLabel", model);
            SetText(dialog, "targetLabel", "Rain");
            SetText(dialog, "classFileLabel", classes);
            SetText(dialog, "outputFileLabel", out);
            // Sets the private cwd field directly instead of opening a chooser; the expected first
            // output line is then work rather than CWD.
            SetField(dialog, "cwd", work.toFile());
        });
        assertEquals(DONE, Start(dialog));
        // A count line appears for each file argument (model, then classes), but not for the
        // output file, which does not exist yet when the tool reads its inputs.
        assertEquals(Lines(work, "class2dat", model, "Rain", classes, out, model + ": 2 lines", classes + ": 4 lines"),
                Files.readAllLines(out));
    }

    @Test
    void parseWeatherDataTakesTheListedFilesOrAResponseFile() throws Exception {
        Path first = MakeFile("jan.csv", 2);
        Path second = MakeFile("feb.csv", 3);
        Path third = MakeFile("mar.csv", 4);
        Path responseFile = tmp.resolve("weather.rsp");
        // The response file lists only first and second; the later response-file run expects
        // counts for exactly these two.
        Files.write(responseFile, Lines(first, second));
        Path out = tmp.resolve("weather.dat");
        Weather2datDialog dialog = Open("Data Prep", "Parse Weather Data", Weather2datDialog.class);
        Edt(() -> {
            SetText(dialog, "outputFileLabel", out);
            ((AbstractButton) Get(dialog, "fileOption")).doClick();
            // The list model is filled directly, bypassing the chooser.
            DefaultListModel<String> files = Get(dialog, "listModel");
            for (Path file : Arrays.asList(first, second, third))
                files.addElement(file.toString());
            ((JList<?>) Get(dialog, "fileList")).setSelectedIndex(1);
            Button(dialog, "Remove File").doClick();
        });
        assertEquals(DONE, Start(dialog));
        // The output file precedes the input files in the expected arguments.
        assertEquals(Lines(CWD, "weather2dat", out, first, third, first + ": 2 lines", third + ": 4 lines"),
                Files.readAllLines(out));

        Path responseOut = tmp.resolve("weather2.dat");
        Edt(() -> {
            // Reuses the same dialog for a second run, so the earlier file-list choice stays in
            // place until responseFileOption is clicked.
            SetText(dialog, "outputFileLabel", responseOut);
            ((AbstractButton) Get(dialog, "responseFileOption")).doClick();
            SetText(dialog, "responseFileLabel", responseFile);
        });
        assertEquals(DONE, Start(dialog));
        // The response file is passed as "@path"; the expected output counts the response file
        // itself (2 lines), then each file it names.
        assertEquals(Lines(CWD, "weather2dat", responseOut, "@" + responseFile, responseFile + ": 2 lines",
                first + ": 2 lines", second + ": 3 lines"), Files.readAllLines(responseOut));
    }

    @Test
    void countingRunsDatAndHcsInTheChosenDirectory() throws Exception {
        Path objects = MakeFile("objects.txt", 2);
        Path frequencies = MakeFile("freq.txt", 3);
        Path classes = MakeFile("classes.txt", 4);
        Path model = MakeFile("model.net", 5);
        Path responseFile = tmp.resolve("cases.rsp");
        Files.write(responseFile, Lines(objects));
        Path work = Files.createDirectories(tmp.resolve("work"));
        // Must run before Start so that the count script in tmp/bin is the one executed; the first
        // Start below relies on this.
        Path out = CaptureCount();
        CountDialog dialog = Open("Model Construction", "Counting", CountDialog.class);
        Edt(() -> {
            SetText(dialog, "datWordsFileLabel", objects);
            SetText(dialog, "datFrequenciesFileLabel", frequencies);
            SetText(dialog, "targetVariableField", "Rain");
            SetText(dialog, "datClassificationFileLabel", classes);
            SetField(dialog, "cwd", work.toFile());
        });
        assertEquals(DONE, Start(dialog));
        // The -dat mode passes objects, frequencies, target and classes in that order, with a
        // count line for each file.
        assertEquals(Lines(work, "count", "-dat", objects, frequencies, "Rain", classes, objects + ": 2 lines",
                frequencies + ": 3 lines", classes + ": 4 lines"), Files.readAllLines(out));

        // Index 1 of typeTabPane is the hcs mode used by the second run.
        Edt(() -> {
            ((JTabbedPane) Get(dialog, "typeTabPane")).setSelectedIndex(1);
            ((AbstractButton) Get(dialog, "hcsResponseOption")).doClick();
            SetText(dialog, "hcsModelFileLabel", model);
            SetText(dialog, "hcsTargetField", "Rain");
            SetText(dialog, "hcsResponseFileLabel", responseFile);
            ((AbstractButton) Get(dialog, "hcsNoTargetCheckBox")).doClick();
            ((AbstractButton) Get(dialog, "hcsCompleteCheckBox")).doClick();
        });
        assertEquals(DONE, Start(dialog));
        // The response file holds one line naming objects.txt, so its count reads 1 lines and is
        // followed by objects.txt's own count of 2 lines; the two check boxes add -notarget and
        // -complete after the target.
        assertEquals(Lines(work, "count", "-hcs", model, "Rain", "@" + responseFile, "-notarget", "-complete",
                model + ": 5 lines", responseFile + ": 1 lines", objects + ": 2 lines"), Files.readAllLines(out));
    }

    @Test
    void featureExtractionWritesInTheOutputDirectory() throws Exception {
        Path nodes = MakeFile("nodes.txt", 2);
        Path data = MakeFile("data.dat", 6);
        Path outputDirectory = Files.createDirectories(tmp.resolve("results"));
        FeatureDialog dialog = Open("Feature Extraction", "Feature Extraction", FeatureDialog.class);
        Edt(() -> {
            // With the cwd set to the results folder, the relative output name features.out
            // resolves there, which is where the assertion reads it.
            SetField(dialog, "cwd", outputDirectory.toFile());
            SetText(dialog, "outputField", "features.out");
            ((AbstractButton) Get(dialog, "networkRadioButton")).doClick();
            SetText(dialog, "networkField", nodes);
            SetText(dialog, "dataFileLabel", data);
            SetText(dialog, "targetField", "Rain");
            SetText(dialog, "statesField", "3");
            SetText(dialog, "sigField", "0.05");
            SetText(dialog, "nodesField", "7");
            ((AbstractButton) Get(dialog, "verboseCheckbox")).doClick();
        });
        assertEquals(DONE, Start(dialog));
        // Selecting networkRadioButton yields -net, and verboseCheckbox yields a trailing
        // -verbose; the numeric fields pass through as text.
        assertEquals(Lines(outputDirectory, "feature", "-net", "features.out", nodes, data, "Rain", "3", "0.05", "7",
                "-verbose", nodes + ": 2 lines", data + ": 6 lines"),
                Files.readAllLines(outputDirectory.resolve("features.out")));
    }

    @Test
    void inferenceWritesToTheScreenOrToAFile() throws Exception {
        Path model = MakeFile("model.net", 2);
        Path cases = MakeFile("cases.hcs", 3);
        Path out = tmp.resolve("inference.txt");
        InferenceDialog dialog = Open("Inference and Analysis", "Inference", InferenceDialog.class);
        Edt(() -> {
            ((AbstractButton) Get(dialog, "outputScreenOption")).doClick();
            SetText(dialog, "modelFileLabel", model);
            SetText(dialog, "targetField", "Rain");
            SetText(dialog, "caseFileLabel", cases);
        });
        assertEquals(DONE, Start(dialog));
        // In screen mode the tool's output goes into outputPane rather than a file, so the pane
        // text is split on newlines and compared line by line.
        assertEquals(Lines(CWD, "ph", "-inference", model, "Rain", cases, model + ": 2 lines", cases + ": 3 lines"),
                Arrays.asList(TextOf(dialog, "outputPane").split("\n")));

        Edt(() -> {
            ((AbstractButton) Get(dialog, "outputFileOption")).doClick();
            // File mode adds the output path as the last argument before the count lines.
            SetText(dialog, "outputFileLabel", out);
        });
        assertEquals(DONE, Start(dialog));
        assertEquals(Lines(CWD, "ph", "-inference", model, "Rain", cases, out, model + ": 2 lines",
                cases + ": 3 lines"), Files.readAllLines(out));
    }

    @Test
    void aFailingToolEndsInRedWithStartBack() throws Exception {
        Path responseFile = MakeFile("weather.rsp", 1);
        // The parent folder "missing" is never created, so the expected outcome is a failure with
        // exit code 1.
        Path out = tmp.resolve("missing").resolve("weather.dat");
        Weather2datDialog dialog = Open("Data Prep", "Parse Weather Data", Weather2datDialog.class);
        Edt(() -> {
            SetText(dialog, "outputFileLabel", out);
            SetText(dialog, "responseFileLabel", responseFile);
        });
        assertEquals("The command failed with exit code 1.", Start(dialog));
        // A failed run turns the status label red (204, 0, 0); properties are read through Get so
        // the read happens on the event thread.
        assertEquals(new Color(204, 0, 0), Get(() -> ((JLabel) Get(dialog, "statusLabel")).getForeground()));
        // Start is enabled again after the failure, so the dialog can be rerun.
        assertTrue(Get(() -> Button(dialog, "Start").isEnabled()));
        // The tool's error output is expected in errorPane and to mention the output path.
        assertTrue(TextOf(dialog, "errorPane").contains(out.toString()));
    }

    @Test
    void parseDirectoryWritesTheResponseFile() throws Exception {
        Path a = MakeFile("data/sub/a.csv", 1);
        Path b = MakeFile("data/sub/b.csv", 1);
        Path caseFile = MakeFile("case.hcs", 1);
        Path responseFile = tmp.resolve("list.rsp");
        // This dialog opens from a button found anywhere in the main window, so no tab is selected
        // first.
        ResponseGeneratorDialog dialog = Click("Parse Directory (Generate Response File)", ResponseGeneratorDialog.class);
        Edt(() -> {
            SetField(dialog, "directory", tmp.resolve("data").toFile());
            SetField(dialog, "caseFile", caseFile.toFile());
            SetField(dialog, "responseFile", responseFile.toFile());
        });
        // The generator reports through the status label with its own texts, so the wait prefix is
        // "The response file" rather than "The command".
        assertEquals("The response file has been generated.", StartAndWait(dialog, "The response file"));
        List<String> lines = Files.readAllLines(responseFile);
        // The directory listing order is not fixed, so the first two lines are compared as a set;
        // the case file must be the third and last line.
        assertEquals(new HashSet<String>(Lines(a, b)), new HashSet<String>(lines.subList(0, 2)));
        assertEquals(3, lines.size());
        assertEquals(caseFile.toString(), lines.get(2));
    }

    @Test
    void parseDirectoryWithNothingChosenShowsTheErrorInRed() throws Exception {
        ResponseGeneratorDialog dialog = Click("Parse Directory (Generate Response File)", ResponseGeneratorDialog.class);
        // With no directory, case file or response file chosen, the run ends on this error text.
        assertEquals("An error occured when generating the response file.", StartAndWait(dialog, "An error"));
        assertEquals(new Color(204, 0, 0), Get(() -> ((JLabel) Get(dialog, "statusLabel")).getForeground()));
        assertTrue(Get(() -> Button(dialog, "Start").isEnabled()));
    }

    @Test
    void readmeShowsTheReadmeResource() throws Exception {
        String readme;
        // Read straight from the classpath so that the dialog's text is compared byte for byte
        // with the resource.
        try (InputStream in = Main.class.getResourceAsStream("/com/sydarel/resources/readme.txt")) {
            readme = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        ReadmeDialog dialog = Click("Readme...", ReadmeDialog.class);
        assertEquals(readme, Get(() -> ((JTextArea) Find(dialog, c -> c instanceof JTextArea)).getText()));
    }

    @Test
    void aboutShowsTheProgramName() throws Exception {
        AboutDialog dialog = Click("About...", AboutDialog.class);
        // Passes if any label in the dialog shows exactly the main window's title.
        assertNotNull(Get(() -> Find(dialog, c -> c instanceof JLabel && main.getTitle().equals(((JLabel) c).getText()))));
    }

    // ---- helpers ----

    /** The count stand-in prints only to standard output, which CountDialog drops; a count in a
     *  test bin/ runs it and keeps that output in a file. */
    private Path CaptureCount() throws Exception {
        // The wrapper lives in a fresh bin folder inside tmp so it can take the name count without
        // replacing the real script.
        Path bin = Files.createDirectories(tmp.resolve("bin"));
        Path out = tmp.resolve("count.out");
        Path script = bin.resolve("count");
        // A two-line shell script that runs stubs/bin/count with all its arguments and sends
        // standard output to out; single quotes keep paths with spaces intact.
        Files.write(script, Lines("#!/bin/sh", "'" + STUBS.resolve("count") + "' \"$@\" > '" + out + "'"));
        // Fails the test at once if the script cannot be marked executable, rather than letting it
        // fail later inside the dialog.
        assertTrue(script.toFile().setExecutable(true));
        // Applies only until the next useStandIns call resets it.
        Globals.SetCmdDir(bin + File.separator);
        return out;
    }

    /**
     * Writes the given number of "row" lines, which is the count the tools report back; parent
     * folders are created so nested names such as data/sub/a.csv work.
     */
    private Path MakeFile(String name, int lines) throws Exception {
        Path path = tmp.resolve(name);
        Files.createDirectories(path.getParent());
        return Files.write(path, Collections.nCopies(lines, "row"));
    }

    private static List<String> Lines(Object... parts) {
        List<String> lines = new ArrayList<String>();
        // Paths and strings can be mixed because each part is turned into text; a null part
        // throws.
        for (Object part : parts)
            lines.add(part.toString());
        return lines;
    }

    private static <T extends JDialog> T Open(String tab, String button, Class<T> type) throws Exception {
        Edt(() -> {
            // The tab is selected first so that the button inside it is on the visible panel
            // before Click looks for it.
            JTabbedPane tabs = (JTabbedPane) Find(main, c -> c instanceof JTabbedPane);
            tabs.setSelectedIndex(tabs.indexOfTab(tab));
        });
        return Click(button, type);
    }

    /** Clicks a button or menu item of the main window; the modal dialog it opens is returned. */
    private static <T extends JDialog> T Click(String text, Class<T> type) throws Exception {
        AbstractButton button = Get(() -> Button(main, text));
        // invokeLater rather than invokeAndWait, because a modal dialog's setVisible blocks until
        // the dialog closes and would hang the test thread.
        SwingUtilities.invokeLater(button::doClick);
        AtomicReference<T> dialog = new AtomicReference<T>();
        // Polls every open window until one of the requested type is showing; windows that have
        // been disposed are not showing and are skipped.
        WaitUntil(() -> {
            for (Window window : Window.getWindows())
                if (type.isInstance(window) && window.isShowing())
                    dialog.set(type.cast(window));
            return dialog.get() != null;
        });
        return dialog.get();
    }

    /** Clicks Start and returns the closing status line of the tool run. */
    private static String Start(JDialog dialog) throws Exception {
        return StartAndWait(dialog, "The command");
    }

    private static String StartAndWait(JDialog dialog, String closing) throws Exception {
        // Copy-on-write because the listener appends on the event thread while WaitUntil streams
        // the list on the test thread.
        List<String> texts = new CopyOnWriteArrayList<String>();
        Edt(() -> {
            ((JLabel) Get(dialog, "statusLabel")).addPropertyChangeListener("text",
                    e -> texts.add((String) e.getNewValue()));
            Button(dialog, "Start").doClick();
        });
        WaitUntil(() -> texts.stream().anyMatch(t -> t.startsWith(closing)));
        // The last recorded text is returned; this is the closing line, or a later update if one
        // arrived before the wait ended.
        return texts.get(texts.size() - 1);
    }

    private static void WaitUntil(Callable<Boolean> condition) throws Exception {
        // Fifteen-second limit, checked every 50 ms; the condition itself is evaluated on the
        // event thread through Get.
        long end = System.currentTimeMillis() + 15000;
        while (!Get(condition)) {
            assertTrue(System.currentTimeMillis() < end, "timed out");
            Thread.sleep(50);
        }
    }

    private static Component Find(Container root, Predicate<Component> match) {
        // A JMenu keeps its items in its popup rather than as children, so getMenuComponents is
        // needed to reach menu items such as Readme... and About....
        Component[] children = root instanceof JMenu ? ((JMenu) root).getMenuComponents() : root.getComponents();
        for (Component child : children) {
            if (match.test(child))
                return child;
            if (child instanceof Container) {
                Component found = Find((Container) child, match);
                if (found != null)
                    return found;
            }
        }
        // No match anywhere in the tree; Button then returns null as well.
        return null;
    }

    private static AbstractButton Button(Container root, String text) {
        // Matches exact button text; the first match in depth-first order wins.
        return (AbstractButton) Find(root, c -> c instanceof AbstractButton && text.equals(((AbstractButton) c).getText()));
    }

    private static String TextOf(Object dialog, String name) throws Exception {
        return Get(() -> ((JTextComponent) Get(dialog, name)).getText());
    }

    /**
     * Does not switch threads itself, so callers invoke it inside Edt.
     */
    private static void SetText(Object dialog, String name, Object text) throws Exception {
        ((JTextComponent) Get(dialog, name)).setText(text.toString());
    }

    @SuppressWarnings("unchecked")
    private static <T> T Get(Object dialog, String name) throws Exception {
        // getDeclaredField only looks at the dialog's own class, so the named field must be
        // declared there and not in a superclass.
        Field field = dialog.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(dialog);
    }

    private static void SetField(Object dialog, String name, Object value) throws Exception {
        Field field = dialog.getClass().getDeclaredField(name);
        field.setAccessible(true);
        // Replaces a private field that the dialog would normally fill through a file chooser.
        field.set(dialog, value);
    }

    private static void Edt(EdtAction action) throws Exception {
        // Reuses Get so that failures from the action surface on the caller with their original
        // type.
        Get(() -> {
            action.run();
            return null;
        });
    }

    private static <T> T Get(Callable<T> call) throws Exception {
        AtomicReference<T> result = new AtomicReference<T>();
        AtomicReference<Exception> failure = new AtomicReference<Exception>();
        // Must be called from outside the event thread, because invokeAndWait throws when called
        // on it.
        SwingUtilities.invokeAndWait(() -> {
            try {
                result.set(call.call());
            } catch (Exception ex) {
                // The exception is stored and rethrown on the caller's thread, so a failing
                // reflection or cast appears in the test with its own type.
                failure.set(ex);
            }
        });
        if (failure.get() != null)
            throw failure.get();
        return result.get();
    }
}
