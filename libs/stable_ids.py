"""Ids for aapt2 from the committed R classes, and the check of a linked table against them.

stable_ids.py ids PACKAGE EMITTED_IDS R.java...   prints an aapt2 --stable-ids file
stable_ids.py check PACKAGE EMITTED_IDS R.java... exits 1 unless every committed id was kept
"""
import re
import sys

# Attrs that the committed fragment R holds only as literals inside its styleables.
LITERAL_ATTRS = {("attr", "lStar"): 0x7f03027d, ("attr", "fontProviderSystemFontFamily"): 0x7f03021b}


def committed(paths):
    ids = dict(LITERAL_ATTRS)
    for path in paths:
        kind = None
        for line in open(path, encoding="utf-8"):
            m = re.match(r"\s*public static final class (\w+)", line)
            if m:
                kind = m.group(1)
                continue
            m = re.match(r"\s*public static (?:final )?int (\w+) = (-?\d+|0x[0-9a-fA-F]+);", line)
            if m and kind != "styleable":
                ids[(kind, m.group(1))] = int(m.group(2), 0)
    return ids


def emitted(path):
    names = {}
    for line in open(path, encoding="utf-8"):
        m = re.match(r"[\w.]+:(\w+)/([\w.]+) = 0x([0-9a-fA-F]+)", line.strip())
        if m:
            names[(m.group(1), m.group(2))] = int(m.group(3), 16)
    return names


def main():
    mode, package, emitted_path, r_files = sys.argv[1], sys.argv[2], sys.argv[3], sys.argv[4:]
    want = committed(r_files)
    linked = emitted(emitted_path)
    by_field = {(kind, name.replace(".", "_")): name for kind, name in linked}
    problems = []
    for (kind, field), value in sorted(want.items()):
        name = by_field.get((kind, field))
        if name is None:
            problems.append(f"{kind}/{field}: no such resource")
        elif mode == "ids":
            print(f"{package}:{kind}/{name} = 0x{value:08x}")
        elif linked[(kind, name)] != value:
            problems.append(f"{kind}/{name}: 0x{linked[(kind, name)]:08x}, R.java has 0x{value:08x}")
    for problem in problems:
        print(problem, file=sys.stderr)
    if problems:
        print(f"{len(problems)} committed R ids not kept", file=sys.stderr)
        sys.exit(1)


if __name__ == "__main__":
    main()
