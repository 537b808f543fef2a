/*
 * Builds a real Gradle settings object for a directory and runs the
 * settings_8lrl5bdspyj7wfjza09zjldgf script class against it. settings borrows the Gradle services
 * of a throwaway ProjectBuilder project to construct the settings, and only afterwards initialises
 * and runs the script on them. main prints the resulting project tree.
 */
import java.io.File;

import org.gradle.api.Project;
import org.gradle.api.initialization.ProjectDescriptor;
import org.gradle.api.internal.GradleInternal;
import org.gradle.api.internal.SettingsInternal;
import org.gradle.api.internal.initialization.ScriptHandlerFactory;
import org.gradle.api.internal.properties.GradleProperties;
import org.gradle.groovy.scripts.TextResourceScriptSource;
import org.gradle.initialization.SettingsFactory;
import org.gradle.internal.instantiation.InstantiatorFactory;
import org.gradle.internal.resource.StringTextResource;
import org.gradle.internal.service.ServiceRegistry;
import org.gradle.internal.service.scopes.BuildScopeServiceRegistryFactory;
import org.gradle.testfixtures.ProjectBuilder;

// Does Gradle's part: makes real Settings for the root directory and runs the settings script on them.
public class RunSettings {

    public static SettingsInternal settings(File dir) {
        Project project = ProjectBuilder.builder().withProjectDir(dir).build();
        GradleInternal gradle = (GradleInternal) project.getGradle();
        ServiceRegistry services = gradle.getServices();
        // An empty text resource gives the settings and the script a source object, and the same
        // instance is passed to both.
        TextResourceScriptSource source = new TextResourceScriptSource(new StringTextResource("settings", ""));
        SettingsInternal settings = new SettingsFactory(services.get(InstantiatorFactory.class).decorateLenient(),
                new BuildScopeServiceRegistryFactory(services), services.get(ScriptHandlerFactory.class))
                .createSettings(gradle, dir, source, services.get(GradleProperties.class),
                        gradle.getStartParameter(), gradle.getClassLoaderScope());
        settings_8lrl5bdspyj7wfjza09zjldgf script = new settings_8lrl5bdspyj7wfjza09zjldgf();
        script.setScriptSource(source);
        // init has to come before run, because it hands the script the settings as its target
        // along with the settings' own services.
        script.init(settings, settings.getServices());
        script.run();
        return settings;
    }

    public static void main(String[] args) {
        // With no argument the current directory is used, and getAbsoluteFile passes a full path
        // to settings.
        SettingsInternal settings = settings(new File(args.length > 0 ? args[0] : ".").getAbsoluteFile());
        System.out.println(settings.getRootProject().getName());
        // After the root name, each direct child's path and directory is printed, one per line.
        for (ProjectDescriptor child : settings.getRootProject().getChildren()) {
            System.out.println(child.getPath() + " " + child.getProjectDir());
        }
    }
}
