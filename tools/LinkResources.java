// Build step, run by Maven in generate-sources with the JDK's source launcher:
//   java tools/LinkResources.java <project dir> <app package>
// It unpacks the classes of the AARs that Maven copied to target/aar/main into target/classes
// (and of the test-only ones in target/aar/test into target/test-classes), links the app's resources with theirs through Debian's
// aapt (v1) into target/resources.ap_ so that every id of the committed R.java keeps its value,
// and writes an R class for each library package into target/generated-sources/r.
import java.io.*;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * All steps read and write under the project's target directory, and main runs them in a fixed
 * order: stage the app resources, unpack the AARs, link, swap the ids in the apk, then write the
 * library R classes.
 */
public class LinkResources {
    /**
     * The framework resource package that aapt links against with -I, so android: references
     * resolve.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";

    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]), target = base.resolve("target"), work = target.resolve("res-work");
        String appPackage = args[1];
        // Both outputs are cleared first, so no staged file or R class from an earlier run
        // remains.
        deleteTree(work);
        deleteTree(target.resolve("generated-sources/r"));
        // -m makes package directories under the -J directory; the staged app resources are the
        // first -S input.
        List<String> command = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-S", stageAppResources(base, work.resolve("app"), appPackage).toString()));
        Map<String, Path> librarySymbols = new TreeMap<>();
        // Main AARs add their classes to target/classes, their resources to the link and their
        // R.txt symbols to the library R classes; test AARs add only classes, to
        // target/test-classes.
        for (String scope : List.of("main", "test")) {
            Path classes = target.resolve(scope.equals("main") ? "classes" : "test-classes");
            for (Path aar : listFiles(target.resolve("aar/" + scope))) {
                // A test AAR that is also among the main ones is skipped, since its classes
                // already went to target/classes.
                if (scope.equals("test") && Files.exists(target.resolve("aar/main").resolve(aar.getFileName()))) continue;
                Path out = work.resolve("aar/" + aar.getFileName());
                // pkg is null when the AAR's manifest yields no package, and that library then
                // gets no R class.
                String pkg = unpackAar(aar, out, classes);
                if (scope.equals("main") && Files.isDirectory(out.resolve("res"))) {
                    command.addAll(List.of("-S", out.resolve("res").toString()));
                }
                if (scope.equals("main") && pkg != null && Files.exists(out.resolve("R.txt"))) {
                    librarySymbols.put(pkg, out.resolve("R.txt"));
                }
            }
        }
        Path gen = work.resolve("gen");
        Files.createDirectories(gen);
        Path apk = target.resolve("resources.ap_");
        // aapt writes the app's R.java under gen, and its symbol list to gen/R.txt, both in the
        // app package.
        command.addAll(List.of("-I", FRAMEWORK, "-F", apk.toString(), "-J", gen.toString(),
                "--output-text-symbols", gen.toString(), "--custom-package", appPackage));
        Process aapt = new ProcessBuilder(command).inheritIO().start();
        // A non-zero exit stops the build before any id is swapped.
        if (aapt.waitFor() != 0) throw new IllegalStateException("aapt failed");
        // The apk is fixed up before R.txt is read, and the text ids are swapped the same way, so
        // the R classes written from them match the apk.
        swapAnimAndAttrInApk(apk);
        Map<String, String> linked = new HashMap<>();
        for (String line : Files.readAllLines(gen.resolve("R.txt"))) {
            // An R.txt line such as "int anim fade 0x7f040000" holds value kind, type, name and
            // value; the key is type and name, and the line kept has anim and attr swapped, here
            // giving 0x7f010000.
            String[] p = line.split(" ", 4);
            linked.put(p[1] + " " + p[2], swapIdsInText(line));
        }
        for (Map.Entry<String, Path> library : librarySymbols.entrySet()) {
            // Library values are taken from the app's link, and any library symbol that the link
            // lacks is dropped.
            writeLibraryR(library.getKey(), library.getValue(), linked, target.resolve("generated-sources/r"));
        }
    }

    // ---- the app's resources, staged with pins for the committed ids ----

    static Path stageAppResources(Path base, Path out, String appPackage) throws IOException {
        // Copies every file under src/main/res into out/res, records each defined type and name,
        // and adds values/zz_linked.xml, which aliases the navigation graphs and pins each
        // committed R id that a defined name matches.
        Path src = base.resolve("src/main/res"), res = out.resolve("res");
        Map<String, Set<String>> defined = new HashMap<>();
        Set<String> usedIds = new TreeSet<>();
        for (Path file : listTree(src)) {
            String dir = file.getParent().getFileName().toString(), type = dir.split("-")[0];
            // The name loses its extension and any .9, so button.9.png gives button.
            String name = file.getFileName().toString().replaceAll("(\\.9)?\\.[a-z]+$", "");
            String text = file.toString().endsWith(".xml") ? Files.readString(file) : "";
            // Ids created with @+id in any file are collected, and only these committed ids get a
            // definition below.
            Matcher ids = Pattern.compile("@\\+id/(\\w+)").matcher(text);
            while (ids.find()) usedIds.add(ids.group(1));
            // aapt v1 has no navigation type: the graph is linked as xml, and aliased below.
            if (type.equals("navigation")) dir = "xml";
            // In values files the type comes from a type attribute or else from the tag, with any
            // *-array tag counting as array, e.g. string-array.
            if (type.equals("values")) {
                Matcher m = Pattern.compile("<([\\w-]+)\\s+(?:type=\"(\\w+)\"\\s+)?name=\"([^\"]+)\"").matcher(text);
                while (m.find()) {
                    String t = m.group(2) != null ? m.group(2) : m.group(1).replaceAll(".*-array", "array");
                    defined.computeIfAbsent(t, k -> new HashSet<>()).add(m.group(3));
                }
            } else {
                // Other files count under their directory type, taken before navigation was moved
                // to xml, so graphs stay listed as navigation.
                defined.computeIfAbsent(type, k -> new HashSet<>()).add(name);
            }
            Path to = res.resolve(dir).resolve(file.getFileName());
            Files.createDirectories(to.getParent());
            Files.copy(file, to);
        }
        StringBuilder values = new StringBuilder("<resources>\n");
        // Each graph copied as xml becomes reachable again as a navigation resource through an
        // alias item.
        for (String nav : defined.getOrDefault("navigation", Set.of())) {
            values.append("  <item type=\"navigation\" name=\"").append(nav).append("\">@xml/").append(nav).append("</item>\n");
        }
        String rJava = Files.readString(base.resolve("src/main/java/" + appPackage.replace('.', '/') + "/R.java"));
        // Reads each nested class of the committed R up to its closing brace at four spaces'
        // indent; the class name is the resource type.
        Matcher classes = Pattern.compile("class (\\w+) \\{(.*?)\\n    }", Pattern.DOTALL).matcher(rJava);
        while (classes.find()) {
            String type = classes.group(1);
            // Only int fields with decimal values match, so each committed value must be written
            // in decimal.
            Matcher fields = Pattern.compile("int (\\w+) = (\\d+);").matcher(classes.group(2));
            while (fields.find()) {
                String field = fields.group(1);
                int id = Integer.parseInt(fields.group(2));
                // A committed id is declared only when some file creates it with @+id, so unused
                // ids get no pin.
                if (type.equals("id") && usedIds.contains(field)) {
                    values.append("  <item type=\"id\" name=\"").append(field).append("\"/>\n");
                    defined.computeIfAbsent("id", k -> new HashSet<>()).add(field);
                }
                // Each defined name whose R field spelling, with dots as underscores, matches this
                // field gets a public pin at the committed value.
                for (String name : defined.getOrDefault(type, Set.of())) {
                    if (name.replace('.', '_').equals(field)) {
                        // aapt v1 insists on attr being type 1; anim is linked as type 4 and swapped back.
                        int pinned = type.equals("anim") ? swapId(id) : id;
                        // For example, value 2130837504 is written as 0x7f020000, and a committed
                        // anim 0x7f010000 is pinned as 0x7f040000.
                        values.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", type, name, pinned));
                    }
                }
            }
        }
        Files.createDirectories(res.resolve("values"));
        Files.writeString(res.resolve("values/zz_linked.xml"), values.append("</resources>\n"));
        // The staged directory becomes the app's -S input.
        return res;
    }

    // ---- AARs ----

    static String unpackAar(Path aar, Path out, Path classes) throws IOException {
        // Unpacks one AAR: its classes go into the classes directory, and its res files and R.txt
        // go into out. The manifest is read only for its package, which is returned, or null when
        // none is found.
        String pkg = null;
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                String name = e.getName();
                if (e.isDirectory()) continue;
                // classes.jar and any jar under libs/ are expanded entry by entry into the classes
                // directory.
                if (name.equals("classes.jar") || (name.startsWith("libs/") && name.endsWith(".jar"))) {
                    try (ZipInputStream jar = new ZipInputStream(zip.getInputStream(e))) {
                        for (ZipEntry c; (c = jar.getNextEntry()) != null; ) {
                            // Directories and META-INF files are skipped, except .kotlin_module
                            // files, which are kept; && binds before ||, so the exception applies
                            // only inside META-INF.
                            if (c.isDirectory() || c.getName().startsWith("META-INF/") && !c.getName().endsWith(".kotlin_module")) continue;
                            Path to = classes.resolve(c.getName());
                            Files.createDirectories(to.getParent());
                            // REPLACE_EXISTING lets a later jar overwrite a class at the same
                            // path.
                            Files.copy(jar, to, StandardCopyOption.REPLACE_EXISTING);
                        }
                    }
                } else if (name.startsWith("res/") || name.equals("R.txt") || name.equals("AndroidManifest.xml")) {
                    byte[] bytes = zip.getInputStream(e).readAllBytes();
                    if (name.equals("AndroidManifest.xml")) {
                        // The manifest is read as text, so its package attribute is found with a
                        // pattern rather than an XML parser.
                        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(bytes, StandardCharsets.UTF_8));
                        if (m.find()) pkg = m.group(1);
                        continue;
                    }
                    // Resource XML is rewritten for aapt v1 before it is written out.
                    if (name.startsWith("res/") && name.endsWith(".xml")) bytes = toAaptV1(name, new String(bytes, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
                    Path to = out.resolve(name);
                    Files.createDirectories(to.getParent());
                    Files.write(to, bytes);
                }
            }
        }
        return pkg;
    }

    /** Rewrites the few aapt2-only forms that AAR resources use into what aapt v1 reads. */
    static String toAaptV1(String name, String xml) {
        // Every values directory, qualified or not, starts with res/values.
        if (name.startsWith("res/values")) {
            // A bare id element becomes the item form, e.g. <id name="a"/> becomes <item type="id"
            // name="a"/>.
            xml = xml.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
            // attr elements that name an android: attribute lose their format attribute;
            // quoteReplacement keeps any $ or \ in the matched text literal.
            return Pattern.compile("<attr\\s[^>]*name=\"android:[^>]*>").matcher(xml)
                    .replaceAll(m -> Matcher.quoteReplacement(m.group().replaceAll("\\sformat=\"[^\"]*\"", "")));
        }
        // Outside values, id references become @+id, so a referenced id is created even where no
        // file declares it.
        return xml.replace("\"@id/", "\"@+id/");
    }

    static void writeLibraryR(String pkg, Path symbols, Map<String, String> linked, Path outRoot) throws IOException {
        // A TreeMap keeps the nested classes in type-name order, so the output is the same on
        // every run.
        Map<String, StringBuilder> types = new TreeMap<>();
        for (String line : Files.readAllLines(symbols)) {
            String[] p = line.split(" ", 4);
            // Lines with fewer than four fields, and symbols that the app link did not produce,
            // are left out.
            if (p.length < 4 || !linked.containsKey(p[1] + " " + p[2])) continue;
            // The value is the fourth field of the swapped linked line, so a styleable array keeps
            // its whole brace list.
            String value = linked.get(p[1] + " " + p[2]).split(" ", 4)[3];
            boolean array = p[0].equals("int[]");
            types.computeIfAbsent(p[1], k -> new StringBuilder()).append("    public static ")
                    .append(array ? "int[] " : "int ").append(p[2]).append(" = ").append(value).append(";\n");
        }
        StringBuilder java = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        types.forEach((type, fields) -> java.append("  public static final class ").append(type).append(" {\n").append(fields).append("  }\n"));
        // Written under the package's directories, e.g. package a.b gives a/b/R.java.
        Path file = outRoot.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(file.getParent());
        Files.writeString(file, java.append("}\n"));
    }

    // ---- swapping the anim (4) and attr (1) type ids in the linked apk ----

    static int swapId(int id) {
        // Only ids with package byte 0x7f and type 1 or 4 change, and 5 - type trades the two:
        // 0x7f040012 becomes 0x7f010012, while 0x01010000 is kept.
        int type = (id >>> 16) & 0xff;
        if ((id >>> 24) == 0x7f && (type == 1 || type == 4)) return (id & 0xff00ffff) | ((5 - type) << 16);
        return id;
    }

    static String swapIdsInText(String line) {
        // Swaps the type digit of the hex ids in R.txt text, e.g. 0x7f01abcd becomes 0x7f04abcd;
        // all other ids are left alone.
        Matcher m = Pattern.compile("0x7f0([14])([0-9a-f]{4})").matcher(line);
        return m.replaceAll(r -> "0x7f0" + (r.group(1).equals("1") ? "4" : "1") + r.group(2));
    }

    static void swapValue(ByteBuffer b, int value) {
        // The value's data type byte is at offset 3; for types 1, 2, 7 and 8, the 32-bit data word
        // at offset 4 goes through swapId.
        int dataType = b.get(value + 3) & 0xff;
        if (dataType == 1 || dataType == 2 || dataType == 7 || dataType == 8) b.putInt(value + 4, swapId(b.getInt(value + 4)));
    }

    static void swapInTable(ByteBuffer b) {
        // Walks the chunks by the size word at offset 4 of each, starting after the header size
        // read at offset 2, and opens only chunks of kind 0x0200.
        for (int pkg = b.getShort(2); pkg < b.limit(); pkg += b.getInt(pkg + 4)) {
            if (b.getShort(pkg) != 0x0200) continue;
            // The word at offset 268 of that chunk locates the pool of type names.
            swapTypeNames(b, pkg + b.getInt(pkg + 268));
            // Inner chunks of kinds 0x0201 and 0x0202 both hold the type id byte at offset 8,
            // which is traded; only 0x0201 carries entries to fix.
            for (int c = pkg + b.getShort(pkg + 2); c < pkg + b.getInt(pkg + 4); c += b.getInt(c + 4)) {
                int kind = b.getShort(c);
                if (kind != 0x0201 && kind != 0x0202) continue;
                int type = b.get(c + 8);
                if (type == 1 || type == 4) b.put(c + 8, (byte) (5 - type));
                if (kind == 0x0202) continue;
                // The entry count is at offset 12, and the entries start at the offset held at 16;
                // a table of entry offsets follows the chunk header.
                int count = b.getInt(c + 12), entries = c + b.getInt(c + 16);
                for (int i = 0; i < count; i++) {
                    int offset = b.getInt(c + b.getShort(c + 2) + 4 * i);
                    // -1 marks an index that has no entry.
                    if (offset == -1) continue;
                    int entry = entries + offset, size = b.getShort(entry);
                    // With flag bit 1 clear, the entry holds a single value right after its
                    // header.
                    if ((b.getShort(entry + 2) & 1) == 0) {
                        swapValue(b, entry + size);
                        continue;
                    }
                    // Otherwise the entry holds an id at offset 8 and a count at 12, followed by
                    // that many 12-byte items, each an id and then a value.
                    b.putInt(entry + 8, swapId(b.getInt(entry + 8)));
                    for (int m = 0, n = b.getInt(entry + 12); m < n; m++) {
                        int map = entry + size + 12 * m;
                        b.putInt(map, swapId(b.getInt(map)));
                        swapValue(b, map + 4);
                    }
                }
            }
        }
    }

    /** The type-name pool lists names by type id: "attr" (1) and "anim" (4) trade places. */
    static void swapTypeNames(ByteBuffer b, int pool) {
        // Both names are four characters long, after a two-byte length in either encoding.
        int length = (b.getInt(pool + 16) & 0x100) != 0 ? 4 : 8;
        // The first and fourth string offsets belong to type ids 1 and 4.
        int strings = pool + b.getInt(pool + 20), offsets = pool + b.getShort(pool + 2);
        int first = strings + b.getInt(offsets) + 2, fourth = strings + b.getInt(offsets + 12) + 2;
        byte[] a = new byte[length], d = new byte[length];
        // Both names are read before either is written, so neither is overwritten before it is
        // copied.
        b.get(first, a);
        b.get(fourth, d);
        b.put(first, d);
        b.put(fourth, a);
    }

    static void swapInXml(ByteBuffer b) {
        // Walks the chunks of a compiled XML file by their size words; kind 0x0180 is a table of
        // 4-byte ids, each of which is swapped.
        for (int c = b.getShort(2); c < b.limit(); c += b.getInt(c + 4)) {
            int kind = b.getShort(c);
            if (kind == 0x0180) {
                for (int i = c + b.getShort(c + 2); i < c + b.getInt(c + 4); i += 4) b.putInt(i, swapId(b.getInt(i)));
            } else if (kind == 0x0102) {
                // For kind 0x0102, the start, size and count of its records sit at offsets 8, 10
                // and 12 past the header, and each record's value begins 12 bytes into the record.
                int ext = c + b.getShort(c + 2), start = b.getShort(ext + 8), size = b.getShort(ext + 10);
                for (int i = 0, n = b.getShort(ext + 12); i < n; i++) swapValue(b, ext + start + i * size + 12);
            }
        }
    }

    static void swapAnimAndAttrInApk(Path apk) throws IOException {
        // Rewrites every entry into a temporary zip beside the apk, which then replaces the apk.
        Path tmp = apk.resolveSibling("resources.tmp");
        try (ZipFile in = new ZipFile(apk.toFile()); ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(tmp))) {
            for (ZipEntry e : Collections.list(in.entries())) {
                byte[] bytes = in.getInputStream(e).readAllBytes();
                ByteBuffer b = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
                // Only resources.arsc and the XML entries that start with 0x0003 are changed; all
                // other entries are copied as they are.
                if (e.getName().equals("resources.arsc")) swapInTable(b);
                else if (e.getName().endsWith(".xml") && bytes.length > 8 && b.getShort(0) == 0x0003) swapInXml(b);
                ZipEntry copy = new ZipEntry(e.getName());
                copy.setMethod(e.getMethod());
                // ZipOutputStream needs the size and CRC before a STORED entry is written, so both
                // are computed from the bytes.
                if (e.getMethod() == ZipEntry.STORED) {
                    CRC32 crc = new CRC32();
                    crc.update(bytes);
                    copy.setSize(bytes.length);
                    copy.setCrc(crc.getValue());
                }
                out.putNextEntry(copy);
                out.write(bytes);
                out.closeEntry();
            }
        }
        // The apk is replaced only after the try block has closed the temporary zip.
        Files.move(tmp, apk, StandardCopyOption.REPLACE_EXISTING);
    }

    // ---- files ----

    static List<Path> listFiles(Path dir) throws IOException {
        // A missing directory gives an empty list, so a scope without AARs is skipped.
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> s = Files.list(dir)) {
            // Sorted, so the AARs are processed in the same order on each run.
            return s.sorted().collect(Collectors.toList());
        }
    }

    static List<Path> listTree(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) {
            // Only regular files are staged, in sorted path order, so staging is the same on every
            // run.
            return s.filter(Files::isRegularFile).sorted().collect(Collectors.toList());
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order deletes each file before its directory.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
