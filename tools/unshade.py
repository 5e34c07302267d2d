#!/usr/bin/env python3
"""Rewrites a Kotlin compiler plugin jar built for kotlin-compiler-embeddable so that it runs in
kotlin-compiler, which kotlin-maven-plugin uses: org/jetbrains/kotlin/com/intellij -> com/intellij.

Usage: unshade.py IN.jar OUT.jar
"""
import struct, sys, zipfile

FROM = [b"org/jetbrains/kotlin/com/intellij", b"org.jetbrains.kotlin.com.intellij"]
TO = [b"com/intellij", b"com.intellij"]


def fix(data):
    for a, b in zip(FROM, TO):
        data = data.replace(a, b)
    return data


def rewrite_class(buf, fix=fix):
    count = struct.unpack(">H", buf[8:10])[0]
    out, i, n = [buf[:10]], 10, 1
    while n < count:
        tag = buf[i]
        if tag == 1:
            length = struct.unpack(">H", buf[i + 1:i + 3])[0]
            text = fix(buf[i + 3:i + 3 + length])
            out.append(bytes([1]) + struct.pack(">H", len(text)) + text)
            i += 3 + length
        else:
            size = {3: 5, 4: 5, 5: 9, 6: 9, 7: 3, 8: 3, 9: 5, 10: 5, 11: 5, 12: 5, 15: 4, 16: 3,
                    17: 5, 18: 5, 19: 3, 20: 3}[tag]
            out.append(buf[i:i + size])
            i += size
            if tag in (5, 6):
                n += 1
        n += 1
    out.append(buf[i:])
    return b"".join(out)


if __name__ == "__main__":
    with zipfile.ZipFile(sys.argv[1]) as src, zipfile.ZipFile(sys.argv[2], "w", zipfile.ZIP_DEFLATED) as dst:
        for item in src.infolist():
            data = src.read(item.filename)
            if item.filename.endswith(".class"):
                data = rewrite_class(data)
            elif item.filename.startswith("META-INF/services/"):
                data = fix(data)
            dst.writestr(item, data)
