#!/bin/sh
# Builds the app and runs its test under Robolectric.
set -e
T=target C=$T/node_modules/@capacitor/android/capacitor/src/main
npm i --prefix $T @capacitor/android@6.2.1
{ echo '<project><modelVersion>4.0.0</modelVersion><groupId>a</groupId><artifactId>a</artifactId><version>1</version><dependencies>'
printf '%s\n' androidx.appcompat:appcompat:1.4.2:aar androidx.coordinatorlayout:coordinatorlayout:1.2.0:aar \
  androidx.webkit:webkit:1.12.1:aar org.apache.cordova:framework:10.1.1:aar org.robolectric:robolectric:4.18.1:jar \
  junit:junit:4.13.2:jar org.robolectric:android-all:14-robolectric-10818077:jar |
  sed -E 's#(.*):(.*):(.*):(.*)#<dependency><groupId>\1</groupId><artifactId>\2</artifactId><version>\3</version><type>\4</type></dependency>#'
echo '</dependencies></project>'; } >$T/pom.xml
mvn -q -f $T/pom.xml dependency:copy-dependencies -DoutputDirectory=lib
R= P=
for a in $T/lib/*.aar; do
  x=${a%.aar}; unzip -qo $a -d $x
  [ -d $x/res ] && aapt2 compile --dir $x/res -o $x.zip && R="$R -R $x.zip"
  P=$P:$(sed -En 's/.*package="([^"]*)".*/\1/p' $x/AndroidManifest.xml)
done
aapt2 compile --dir $C/res -o $T/cap.zip
aapt2 compile --dir src/main/res -o $T/app.zip
awk '/ class /{t=$(NF-1)} / int /{n=$4; if (t == "style") gsub("_", ".", n); printf "com.welrodor.bhakkarnews:%s/%s = 0x%x\n", t, n, $6}' $(find src -name R.java) >$T/ids
aapt2 link -o $T/app.ap_ -I $T/lib/android-all-*.jar --manifest src/main/AndroidManifest.xml -A src/main/assets -A $C/assets \
  --auto-add-overlay $R -R $T/cap.zip -R $T/app.zip --stable-ids $T/ids --java $T/gen \
  --custom-package com.getcapacitor.android --extra-packages ${P#:}
CP=$T/classes:src/test/resources:$(echo $T/lib/*.jar $T/lib/*/classes.jar | tr ' ' :)
javac -d $T/classes -cp $CP $(find $T/gen $C/java src -name '*.java')
java -cp $CP org.junit.runner.JUnitCore com.welrodor.bhakkarnews.MainActivityTest
