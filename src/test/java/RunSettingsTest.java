/*
 * Checks RunSettings against a temporary folder. The root project must be named and :app included
 * inside it, the script class must report a fixed origin identifier, and a script given a plain
 * Object as target must throw MissingMethodException to the caller.
 */
import static org.junit.Assert.assertEquals;

import java.io.File;

import groovy.lang.MissingMethodException;

import org.gradle.api.initialization.ProjectDescriptor;
import org.gradle.api.internal.SettingsInternal;
import org.gradle.groovy.scripts.TextResourceScriptSource;
import org.gradle.internal.resource.StringTextResource;
import org.gradle.internal.scripts.ScriptOriginUtil;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class RunSettingsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void includesAppAndNamesRootProject() throws Exception {
        // The canonical path is used so that new File(dir, "app") compares equal to the project
        // directory the settings report.
        File dir = folder.getRoot().getCanonicalFile();
        SettingsInternal settings = RunSettings.settings(dir);
        assertEquals("Test", settings.getRootProject().getName());
        ProjectDescriptor app = settings.project(":app");
        assertEquals(new File(dir, "app"), app.getProjectDir());
    }

    @Test
    public void originNamesClassAndHash() {
        assertEquals("_BuildScript__0da7f14c9d999c6016962bdaeb70b8be",
                ScriptOriginUtil.getOriginClassIdentifier(new settings_8lrl5bdspyj7wfjza09zjldgf()));
    }

    @Test(expected = MissingMethodException.class)
    public void targetErrorReachesCallerUnchanged() {
        settings_8lrl5bdspyj7wfjza09zjldgf script = new settings_8lrl5bdspyj7wfjza09zjldgf();
        script.setScriptSource(new TextResourceScriptSource(new StringTextResource("settings", "")));
        // A bare Object replaces the settings as target, and the test expects run to throw
        // MissingMethodException itself rather than a wrapping exception.
        script.init(new Object(), RunSettings.settings(folder.getRoot()).getServices());
        script.run();
    }
}
