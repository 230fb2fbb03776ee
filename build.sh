#!/bin/sh -e
mvn -q dependency:copy-dependencies -DincludeArtifactIds=android-all,monitor
cd target
unzip -oq dependency/monitor-*.aar classes.jar
unzip -oq classes.jar -d test-classes
awk '/class/{t=$5} /int/{printf "com.sellerex.books24067:%s/%s = 0x%x\n",t,$4,$6}' ../src/main/java/com/sellerex/books24067/R.java >ids
aapt2 compile --dir ../src/main/res -o res.zip
aapt2 link -o app.apk -I dependency/android-all-*.jar --manifest ../src/main/AndroidManifest.xml --stable-ids ids --emit-ids out res.zip
sort ids out | uniq -u | grep . && exit 1
cd ..
mvn test "$@"
