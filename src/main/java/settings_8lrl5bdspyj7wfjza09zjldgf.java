/*
 * Gradle settings script that includes the ":app" project and sets the root project's name to
 * "Test", dispatching both through Groovy call sites. The call sites are built from a name table,
 * passed to Instrumented.groovyCallSites, and cached behind a SoftReference that is rebuilt
 * whenever the collector clears it. run() uses index 0 for include and index 1 for rootProject, so
 * these indexes must match initCallSiteNames.
 */
import groovy.lang.MetaClass;

import java.lang.ref.SoftReference;

import org.codehaus.groovy.reflection.ClassInfo;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;
import org.codehaus.groovy.runtime.callsite.CallSite;
import org.codehaus.groovy.runtime.callsite.CallSiteArray;
import org.gradle.initialization.SettingsScript;
import org.gradle.internal.UncheckedException;
import org.gradle.internal.classpath.Instrumented;
import org.gradle.internal.scripts.ScriptOrigin;

public class settings_8lrl5bdspyj7wfjza09zjldgf extends SettingsScript implements ScriptOrigin {

    private static final String originalClassName = "_BuildScript_";
    private static final String contentHash = "0da7f14c9d999c6016962bdaeb70b8be";
    private static ClassInfo staticClassInfo;
    public static transient boolean __$stMC;
    private static SoftReference callSiteArrayRef;

    public String getOriginalClassName() {
        return originalClassName;
    }

    public String getContentHash() {
        return contentHash;
    }

    public settings_8lrl5bdspyj7wfjza09zjldgf() {
        super();
        // Fills the call-site cache early, so run() usually finds it already built.
        getCallSiteArray();
    }

    // include(":app"); rootProject.name = "Test"
    public Object run() {
        try {
            CallSite[] sites = getCallSiteArray();
            // Dispatches on this script, as an unqualified include(":app") would.
            sites[0].callCurrent(this, ":app");
            String projectName = "Test";
            // Reads rootProject through sites[1], then assigns "Test" to its "name" property, with
            // null as the sender class.
            ScriptBytecodeAdapter.setProperty(projectName, null, sites[1].callGroovyObjectGetProperty(this), "name");
            return projectName;
        } catch (Throwable t) {
            // Rethrows checked exceptions without wrapping them, because run() declares none.
            throw UncheckedException.throwAsUncheckedException(t);
        }
    }

    protected MetaClass $getStaticMetaClass() {
        // Subclasses build their metaclass through initMetaClass, and only this exact class uses
        // the cached ClassInfo.
        if (this.getClass() != settings_8lrl5bdspyj7wfjza09zjldgf.class) {
            return ScriptBytecodeAdapter.initMetaClass(this);
        } else {
            ClassInfo info = staticClassInfo;
            if (info == null) {
                info = staticClassInfo = ClassInfo.getClassInfo(this.getClass());
            }

            return info.getMetaClass();
        }
    }

    private static void initCallSiteNames(String[] names) {
        names[0] = "include";
        names[1] = "rootProject";
    }

    private static CallSiteArray createCallSiteArray() {
        // The array length of 2 must cover every index that initCallSiteNames writes.
        String[] names = new String[2];
        initCallSiteNames(names);
        return new CallSiteArray(settings_8lrl5bdspyj7wfjza09zjldgf.class, names);
    }

    private static CallSite[] getCallSiteArray() {
        CallSiteArray array;
        // Assigning inside the condition reads the referent only once, so the array cannot be
        // cleared between the check and its use.
        if (callSiteArrayRef == null || (array = (CallSiteArray)callSiteArrayRef.get()) == null) {
            array = instrumentedCallSiteArray();
            callSiteArrayRef = new SoftReference(array);
        }

        return array.array;
    }

    private static CallSiteArray instrumentedCallSiteArray() {
        CallSiteArray array = createCallSiteArray();
        // Instruments the array before it is cached, so every cached array is instrumented.
        Instrumented.groovyCallSites(array);
        return array;
    }

}
