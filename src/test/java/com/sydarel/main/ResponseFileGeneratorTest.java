/*
 * Runs ResponseFileGenerator on the test thread with a listener that records only the status types
 * it sends. Each test then checks the order of those statuses and the response file written. The
 * file must list every file in the directory tree, in any order, with the case file once at the
 * end. A missing directory reports SUCCESS and then ERROR, and leaves no response file behind.
 */
package com.sydarel.main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.sydarel.commandaction.ActionStatusType;
import com.sydarel.commandaction.CommandCaller;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ResponseFileGeneratorTest {

    @TempDir
    Path tmp;

    /** Runs the generator as the dialog does, through run(), and returns the statuses it sent. */
    private List<ActionStatusType> Run(File directory, File caseFile, File responseFile) {
        // A plain list is enough because run() is called directly, so every status arrives on this
        // thread.
        final List<ActionStatusType> statuses = new ArrayList<ActionStatusType>();
        ResponseFileGenerator generator = new ResponseFileGenerator(directory, caseFile, responseFile);
        // Standard output and error are ignored; only the status type is kept, not its text.
        generator.setResponseListener(new CommandCaller() {
            public void SetStatus(ActionStatusType status, String text) {
                statuses.add(status);
            }

            public void StdOutData(String stdOut) {
            }

            public void StdErrData(String stdErr) {
            }
        });
        // Calling run() directly makes the generation synchronous, so the statuses and the file
        // are complete when it returns.
        generator.run();
        return statuses;
    }

    private Path MakeFile(String name) throws Exception {
        Path path = tmp.resolve(name);
        Files.createDirectories(path.getParent());
        return Files.write(path, Arrays.asList("row"));
    }

    @Test
    void listsEveryFileUnderNestedFoldersWithTheCaseFileOnceAndLast() throws Exception {
        Path a = MakeFile("data/a.txt");
        Path b = MakeFile("data/sub/b.txt");
        Path c = MakeFile("data/sub/deeper/c.txt");
        // The case file sits inside the scanned tree, yet the expected file has it only once, as
        // the last line: three data files plus the case file make four lines.
        Path caseFile = MakeFile("data/sub/case.hcs");
        File responseFile = tmp.resolve("list.rsp").toFile();

        assertEquals(Arrays.asList(ActionStatusType.SUCCESS, ActionStatusType.COMPLETE),
                Run(tmp.resolve("data").toFile(), caseFile.toFile(), responseFile));

        List<String> lines = Files.readAllLines(responseFile.toPath());
        assertEquals(4, lines.size());
        assertEquals(new HashSet<String>(Arrays.asList(a.toString(), b.toString(), c.toString())),
                new HashSet<String>(lines.subList(0, 3)));
        assertEquals(caseFile.toString(), lines.get(3));
    }

    @Test
    void aDirectoryThatDoesNotExistIsAnError() throws Exception {
        File responseFile = tmp.resolve("list.rsp").toFile();
        assertEquals(Arrays.asList(ActionStatusType.SUCCESS, ActionStatusType.ERROR),
                Run(tmp.resolve("missing").toFile(), MakeFile("case.hcs").toFile(), responseFile));
        // No response file is created when the directory is missing.
        assertFalse(responseFile.exists());
    }
}
