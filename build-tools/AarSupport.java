// Build step for an Android app built by Maven alone (no Gradle, no Android SDK).
// Unpacks the AARs Maven resolved, puts their classes on the class paths, makes their resources
// readable by Debian's aapt (v1), runs aapt to produce the resource apk and R.java, and writes an
// R class for every library package from its R.txt with the ids aapt assigned.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.nio.file.attribute.FileTime;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class AarSupport {
    /**
     * Options from the command line, shared by every static method. main must fill it before
     * anything else runs, because each method reads its paths and tools from it.
     */
    static Map<String, String> opts = new HashMap<>();
    /**
     * Resource directories whose -vN qualifier is above this level are deleted by fixResources.
     * For example, values-v31 is dropped and values-v21 is kept.
     */
    static final int MAX_API = 29;

    /**
     * id is groupId_artifactId-version, so a new version gets a new dir under work/aar.
     * readAarList always leaves pkg null; writeLibraryRs reads the package from the manifest
     * instead. scope is the Maven scope taken from the dependency list.
     */
    record Aar(String id, String pkg, String scope, Path file, Path dir) {}

    public static void main(String[] args) throws Exception {
        for (String a : args) {
            int eq = a.indexOf('=');
            opts.put(a.substring(2, eq), a.substring(eq + 1));
        }
        Path work = Paths.get(opts.get("work"));
        Files.createDirectories(work);
        List<Aar> aars = readAarList(Paths.get(opts.get("aar-list")), work.resolve("aar"));
        // A changed AAR set would leave an old version's classes behind: extract into clean dirs.
        Path previous = work.resolve("aars.prev");
        // The ids include versions, so adding, removing or bumping any AAR changes this list. That
        // wipes both class trees, and with them the .aar-<id> markers, so unpack copies every
        // AAR's jars again.
        String list = aars.stream().map(Aar::id).collect(Collectors.joining("\n"));
        if (!Files.exists(previous) || !Files.readString(previous).equals(list)) {
            deleteTree(Paths.get(opts.get("classes")));
            deleteTree(Paths.get(opts.get("test-classes")));
            Files.writeString(previous, list);
        }
        boolean changed = false;
        // This uses |= rather than ||, so every AAR is still unpacked after one has reported a
        // change.
        for (Aar aar : aars) changed |= unpack(aar, work);
        Path apk = Paths.get(opts.get("apk"));
        Path gen = Paths.get(opts.get("gen"));
        // -1 stands for a missing apk, so the stamp > 0 test below forces a full run.
        long stamp = Files.exists(apk) ? Files.getLastModifiedTime(apk).toMillis() : -1;
        // The step is skipped only if no AAR was newly extracted, the apk and gen dir exist, and
        // no input is newer than the apk's stamp.
        if (!changed && stamp > 0 && Files.exists(gen) && !newerThan(stamp)) {
            System.out.println("[aar] resources up to date");
            return;
        }
        List<Path> resDirs = new ArrayList<>();
        Path appRes = Paths.get(opts.get("res"));
        if (Files.isDirectory(appRes)) resDirs.add(appRes);
        Set<String> framework = frameworkAttrs(work);
        for (Aar aar : aars) {
            // Test-scope AARs only feed test-classes. Their resources, assets and R classes are
            // left out everywhere below.
            if (aar.scope.equals("test")) continue;
            Path res = aar.dir.resolve("res");
            // A res dir holding only empty directories is skipped and never passed to aapt.
            if (Files.isDirectory(res) && hasFiles(res)) {
                fixResources(res, framework);
                resDirs.add(res);
            }
        }
        Path idsRes = work.resolve("ids-res");
        // writeIds scans the app and library dirs before ids-res is added, so the declarations
        // file never scans itself.
        writeIds(resDirs, idsRes);
        resDirs.add(idsRes);
        Path assets = mergeAssets(aars, work);
        runAapt(resDirs, assets, work, apk, gen);
        writeLibraryRs(aars, work.resolve("symbols/R.txt"), gen);
        // The apk's time is reset to now after the library R classes exist. newerThan then
        // measures inputs against the end of the whole step, not against when aapt wrote the file.
        Files.setLastModifiedTime(apk, FileTime.fromMillis(System.currentTimeMillis()));
    }

    static boolean hasFiles(Path dir) throws IOException {
        // This is true if any regular file exists at any depth. A tree of empty directories gives
        // false.
        try (Stream<Path> s = Files.walk(dir)) { return s.anyMatch(Files::isRegularFile); }
    }

    static boolean newerThan(long stamp) throws IOException {
        // Paths that don't exist are skipped. A file or a whole directory tree may be given, and
        // any entry, directories included, with a time strictly after the stamp means a rebuild.
        for (String key : List.of("manifest", "res", "assets", "aar-list", "self")) {
            Path p = Paths.get(opts.get(key));
            if (!Files.exists(p)) continue;
            try (Stream<Path> s = Files.walk(p)) {
                for (Path f : (Iterable<Path>) s::iterator)
                    if (Files.getLastModifiedTime(f).toMillis() > stamp) return true;
            }
        }
        return false;
    }

    // Lines of dependency:list, e.g. "   androidx.core:core:aar:1.9.0:compile:/path/core-1.9.0.aar -- module ..."
    static List<Aar> readAarList(Path list, Path aarRoot) throws IOException {
        List<Aar> out = new ArrayList<>();
        // The groups are groupId, artifactId, version, scope and path. An optional classifier
        // before the version is skipped. For example,
        // "androidx.core:core:aar:1.9.0:compile:/p/core-1.9.0.aar -- module x" gives id
        // "androidx.core_core-1.9.0", scope "compile" and file "/p/core-1.9.0.aar". Lines that
        // don't match, such as jar dependencies, are ignored.
        Pattern p = Pattern.compile("^\\s*([^:\\s]+):([^:]+):aar:(?:[^:]+:)?([^:]+):(compile|runtime|provided|test|system):(.+?\\.aar)");
        for (String line : Files.readAllLines(list)) {
            Matcher m = p.matcher(line);
            if (!m.find()) continue;
            String id = m.group(1) + "_" + m.group(2) + "-" + m.group(3);
            out.add(new Aar(id, null, m.group(4), Paths.get(m.group(5).trim()), aarRoot.resolve(id)));
        }
        return out;
    }

    static boolean unpack(Aar aar, Path work) throws IOException {
        // The .unpacked marker is created only after a full unzip, so an interrupted extraction
        // has no marker and is redone into a freshly deleted dir.
        Path done = aar.dir.resolve(".unpacked");
        boolean test = aar.scope.equals("test");
        Path classes = Paths.get(opts.get(test ? "test-classes" : "classes"));
        // This marker lives inside the class tree, so when main wipes that tree the jars are
        // copied again even though the AAR stays extracted.
        Path classesDone = classes.resolve(".aar-" + aar.id);
        boolean changed = false;
        if (!Files.exists(done)) {
            deleteTree(aar.dir);
            unzip(aar.file, aar.dir, null);
            Files.createFile(done);
            changed = true;
        }
        if (!Files.exists(classesDone)) {
            Files.createDirectories(classes);
            List<Path> jars = new ArrayList<>();
            if (Files.exists(aar.dir.resolve("classes.jar"))) jars.add(aar.dir.resolve("classes.jar"));
            Path libs = aar.dir.resolve("libs");
            if (Files.isDirectory(libs)) try (Stream<Path> s = Files.list(libs)) {
                s.filter(f -> f.toString().endsWith(".jar")).forEach(jars::add);
            }
            // META-INF is dropped except services/, which keeps ServiceLoader registrations. All
            // jars go into one tree, so a later jar overwrites a same-named entry from an earlier
            // one.
            for (Path jar : jars) unzip(jar, classes, n -> !n.startsWith("META-INF/") || n.startsWith("META-INF/services/"));
            Files.createFile(classesDone);
        }
        // The result reports only a fresh AAR extraction; copying classes alone doesn't count as a
        // resource change.
        return changed;
    }

    interface NameFilter { boolean accept(String name); }

    static void unzip(Path zip, Path dest, NameFilter filter) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            ZipEntry e;
            while ((e = in.getNextEntry()) != null) {
                // A null filter accepts every entry.
                if (filter != null && !filter.accept(e.getName())) continue;
                Path out = dest.resolve(e.getName()).normalize();
                // After normalize, an entry name that leads outside dest, such as "../x", is
                // skipped.
                if (!out.startsWith(dest)) continue;
                if (e.isDirectory()) { Files.createDirectories(out); continue; }
                // Parent directories are created because a zip may list files without entries for
                // their directories.
                Files.createDirectories(out.getParent());
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                if (e.getLastModifiedTime() != null) Files.setLastModifiedTime(out, e.getLastModifiedTime());
            }
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Sorting paths in reverse puts each child before its parent, so every directory is
            // empty by the time it is deleted.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }

    // Public attr names of the linked framework, from "aapt dump resources".
    static Set<String> frameworkAttrs(Path work) throws Exception {
        Path cache = work.resolve("framework-attrs.txt");
        // The attr list is computed once per work dir and is not refreshed if the framework option
        // later changes.
        if (!Files.exists(cache)) {
            Process p = new ProcessBuilder(opts.get("aapt"), "dump", "resources", opts.get("framework"))
                    .redirectErrorStream(true).start();
            Set<String> names = new TreeSet<>();
            Pattern pat = Pattern.compile("android:attr/([A-Za-z0-9_]+):");
            try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
                String line;
                while ((line = r.readLine()) != null) {
                    Matcher m = pat.matcher(line);
                    if (m.find()) names.add(m.group(1));
                }
            }
            // The output is read to the end before waiting, so aapt can't stall on a full pipe. A
            // failure throws before the cache is written, so the next run tries again.
            if (p.waitFor() != 0) throw new IllegalStateException("aapt dump resources failed");
            Files.write(cache, names);
        }
        return new HashSet<>(Files.readAllLines(cache));
    }

    /**
     * This turns the short form <id name="x"/> into <item type="id" name="x"/>.
     */
    static final Pattern ID_SHORT = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*/>");
    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>([^<]*)</macro>");
    /**
     * This matches an android: attr declaration with a format before or after the name. Group 2 is
     * the attr name.
     */
    static final Pattern ANDROID_ATTR_FORMAT = Pattern.compile("<attr\\s+(format=\"[^\"]*\"\\s+)?name=\"android:([A-Za-z0-9_]+)\"(\\s+format=\"[^\"]*\")?\\s*/>");
    /**
     * This matches a percentage dimension such as "50%" or "10%p"; it becomes a fraction-format
     * item.
     */
    static final Pattern FRACTION_DIMEN = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*([0-9.]+%p?)\\s*</dimen>");
    /**
     * This matches a style item for an android: attr with text-only content, including the
     * whitespace before it, so dropping it leaves no blank line.
     */
    static final Pattern ANDROID_ITEM = Pattern.compile("\\s*<item\\s+name=\"android:([A-Za-z0-9_]+)\"[^>]*>[^<]*</item>");
    static final Pattern ANDROID_XML_ATTR = Pattern.compile("\\sandroid:([A-Za-z0-9_]+)=\"[^\"]*\"");
    /**
     * This is the trailing -vN of a directory name. For example, "values-v31" gives 31.
     */
    static final Pattern V_QUALIFIER = Pattern.compile("-v(\\d+)$");

    // Rewrites the aapt2-only syntax of an AAR's res/ so that aapt v1 accepts it.
    static void fixResources(Path res, Set<String> framework) throws IOException {
        // The stamp sits in the AAR dir beside res/. A re-extraction deletes that dir and the
        // stamp with it, so resources are fixed once per extraction.
        Path stamp = res.resolve("../.res-fixed");
        if (Files.exists(stamp)) return;
        Map<String, String> macros = new HashMap<>();
        List<Path> dirs;
        try (Stream<Path> s = Files.list(res)) { dirs = s.filter(Files::isDirectory).collect(Collectors.toList()); }
        for (Path d : dirs) {
            Matcher v = V_QUALIFIER.matcher(d.getFileName().toString());
            if (v.find() && Integer.parseInt(v.group(1)) > MAX_API) deleteTree(d);
        }
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) { files = s.filter(f -> f.toString().endsWith(".xml")).collect(Collectors.toList()); }
        // All macros are collected from all files before any rewrite, so a reference resolves even
        // when the macro is defined in another file. If a name is defined twice, the later file
        // wins.
        for (Path f : files) {
            Matcher m = MACRO.matcher(Files.readString(f));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        for (Path f : files) {
            String s = Files.readString(f), o = s;
            s = ID_SHORT.matcher(s).replaceAll("<item type=\"id\" name=\"$1\"/>");
            s = MACRO.matcher(s).replaceAll("");
            if (s.contains("@macro/")) {
                Matcher m = Pattern.compile("@macro/([A-Za-z0-9_]+)").matcher(s);
                StringBuilder sb = new StringBuilder();
                while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
                m.appendTail(sb);
                s = sb.toString();
            }
            Matcher a = ANDROID_ATTR_FORMAT.matcher(s);
            StringBuilder sb = new StringBuilder();
            while (a.find()) {
                String name = a.group(2);
                // A framework attr becomes a plain reference without format. An attr the framework
                // lacks becomes a local float attr: "android:foo" turns into "android_foo".
                a.appendReplacement(sb, framework.contains(name) ? "<attr name=\"android:" + name + "\"/>"
                        : "<attr name=\"android_" + name + "\" format=\"float\"/>");
            }
            a.appendTail(sb);
            s = sb.toString();
            s = FRACTION_DIMEN.matcher(s).replaceAll("<item type=\"dimen\" name=\"$1\" format=\"fraction\">$2</item>");
            s = dropUnknown(ANDROID_ITEM, s, framework);
            // Unknown android: XML attributes are stripped only outside values* directories, for
            // example in layouts and drawables.
            if (!f.getParent().getFileName().toString().startsWith("values")) s = dropUnknown(ANDROID_XML_ATTR, s, framework);
            // Only changed files are written, so untouched files keep their times.
            if (!s.equals(o)) Files.writeString(f, s);
        }
        Files.createFile(stamp);
    }

    static String dropUnknown(Pattern p, String s, Set<String> framework) {
        // Group 1 of p must be an attr name. A name the framework knows keeps its whole match;
        // quoteReplacement stops a '$' or '\' in it being read as a group reference. Any other
        // match is removed.
        Matcher m = p.matcher(s);
        StringBuilder sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, framework.contains(m.group(1)) ? Matcher.quoteReplacement(m.group()) : "");
        m.appendTail(sb);
        return sb.toString();
    }

    // aapt v1 cannot refer to an id ahead of its @+id, so every @+id is declared up front.
    static void writeIds(List<Path> resDirs, Path idsRes) throws IOException {
        // The TreeSet sorts and de-duplicates names, so the same inputs always yield the same
        // file. Dots are allowed in names.
        Set<String> ids = new TreeSet<>();
        Pattern p = Pattern.compile("@\\+id/([A-Za-z0-9_.]+)");
        for (Path res : resDirs) try (Stream<Path> s = Files.walk(res)) {
            for (Path f : s.filter(x -> x.toString().endsWith(".xml")).collect(Collectors.toList())) {
                Matcher m = p.matcher(Files.readString(f));
                while (m.find()) ids.add(m.group(1));
            }
        }
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (String id : ids) sb.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
        sb.append("</resources>\n");
        Path out = idsRes.resolve("values/ids.xml");
        Files.createDirectories(out.getParent());
        // The file is rewritten only when its content differs, which keeps its time when the ids
        // are unchanged.
        if (!Files.exists(out) || !Files.readString(out).equals(sb.toString())) Files.writeString(out, sb.toString());
    }

    static Path mergeAssets(List<Aar> aars, Path work) throws IOException {
        Path merged = work.resolve("assets");
        // The merged dir is rebuilt from scratch each run, so assets removed from a source don't
        // linger.
        deleteTree(merged);
        List<Path> sources = new ArrayList<>();
        sources.add(Paths.get(opts.get("assets")));
        // App assets come first, then non-test AARs in list order.
        for (Aar aar : aars) if (!aar.scope.equals("test")) sources.add(aar.dir.resolve("assets"));
        boolean any = false;
        for (Path src : sources) {
            if (!Files.isDirectory(src)) continue;
            try (Stream<Path> s = Files.walk(src)) {
                for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                    Path out = merged.resolve(src.relativize(f).toString());
                    // The first source to supply a relative path wins, so app assets shadow
                    // library ones.
                    if (Files.exists(out)) continue;
                    Files.createDirectories(out.getParent());
                    Files.copy(f, out);
                    any = true;
                }
            }
        }
        // null is returned when nothing was copied, and runAapt then leaves out -A.
        return any ? merged : null;
    }

    static void runAapt(List<Path> resDirs, Path assets, Path work, Path apk, Path gen) throws Exception {
        Path symbols = work.resolve("symbols");
        Files.createDirectories(symbols);
        Files.createDirectories(gen);
        Files.createDirectories(apk.getParent());
        // -f forces overwrite. --auto-add-overlay lets later -S dirs add resources that earlier
        // ones lack. -m creates package dirs under gen for R.java, and -I links against the
        // framework.
        List<String> cmd = new ArrayList<>(List.of(opts.get("aapt"), "package", "-f", "--auto-add-overlay",
                "-M", opts.get("manifest"), "-I", opts.get("framework"), "-m", "-J", gen.toString(),
                "-F", apk.toString()));
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        if (assets != null) { cmd.add("-A"); cmd.add(assets.toString()); }
        // This writes R.txt into work/symbols, the file writeLibraryRs reads.
        cmd.add("--output-text-symbols");
        cmd.add(symbols.toString());
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // The exception stops main before the apk's time is reset.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
    }

    // One R class per library package, from its R.txt, with the values aapt gave the app.
    static void writeLibraryRs(List<Aar> aars, Path appSymbols, Path gen) throws Exception {
        Map<String, String> values = new HashMap<>();
        for (String line : Files.readAllLines(appSymbols)) {
            // An app R.txt line such as "int drawable icon 0x7f020001" maps key "drawable icon" to
            // "int 0x7f020001". The split limit of 4 keeps a styleable's "{ 0x…, 0x… }" value in
            // one piece.
            String[] parts = line.split(" ", 4);
            if (parts.length == 4) values.put(parts[1] + " " + parts[2], parts[0] + " " + parts[3]);
        }
        String app = opts.get("package");
        Set<String> written = new HashSet<>();
        int missing = 0;
        for (Aar aar : aars) {
            Path rtxt = aar.dir.resolve("R.txt");
            if (aar.scope.equals("test") || !Files.exists(rtxt) || Files.size(rtxt) == 0) continue;
            String pkg = manifestPackage(aar.dir.resolve("AndroidManifest.xml"));
            // A library whose package equals the app's is skipped. When several AARs share a
            // package, only the first is written.
            if (pkg == null || pkg.equals(app) || !written.add(pkg)) continue;
            // The TreeMap emits inner classes such as attr, drawable and id in sorted order.
            Map<String, StringBuilder> types = new TreeMap<>();
            for (String line : Files.readAllLines(rtxt)) {
                String[] parts = line.split(" ", 4);
                if (parts.length < 4) continue;
                String v = values.get(parts[1] + " " + parts[2]);
                // Symbols the app's table lacks are left out of the class and counted in the
                // summary.
                if (v == null) { missing++; continue; }
                String[] tv = v.split(" ", 2);
                types.computeIfAbsent(parts[1], k -> new StringBuilder())
                        .append("    public static final ").append(tv[0]).append(' ').append(parts[2]).append(" = ")
                        .append(tv[1]).append(";\n");
            }
            StringBuilder sb = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
            for (Map.Entry<String, StringBuilder> e : types.entrySet())
                sb.append("  public static final class ").append(e.getKey()).append(" {\n").append(e.getValue()).append("  }\n");
            sb.append("}\n");
            Path out = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, sb.toString());
        }
        System.out.println("[aar] library R classes: " + written.size() + ", symbols not linked: " + missing);
    }

    static String manifestPackage(Path manifest) throws IOException {
        if (!Files.exists(manifest)) return null;
        // This returns the first package attribute in the file, or null when the file or the
        // attribute is missing.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }
}
