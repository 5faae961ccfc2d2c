/*
 * Frees memory by asking the system to kill background processes of non-system apps, and reads
 * total and available memory in bytes. killAllProcess builds a list of running processes by one of
 * three routes chosen by API level. It then kills each listed package except the launcher's own
 * and plain system apps. On API 23 and up it also sweeps running services by a similar rule.
 */
package com.quadevia.launcher.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.quadevia.launcher.Launcher;
import com.midelor.clean.model.AndroidAppProcess;
import com.umeng.analytics.MobclickAgent;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class ProcessUtil {
    /**
     * Kills go through killBackgroundProcesses, so only processes the system treats as background
     * are affected; each kill's failure is swallowed so one package cannot stop the sweep.
     */
    public static void killAllProcess(Launcher launcher) {
        ActivityManager activityManager = (ActivityManager) launcher.getSystemService("activity");
        if (activityManager == null) {
            return;
        }
        PackageManager packageManager = launcher.getPackageManager();
        List<ActivityManager.RunningAppProcessInfo> processList;
        int j;
        // API 22 and 23 read the numeric directories under /proc, one per process id; API 24 and
        // up derive processes from running services; older releases use the system's
        // running-process list directly.
        if ((Build.VERSION.SDK_INT >= 22) && (Build.VERSION.SDK_INT < 24)) {
            ArrayList<AndroidAppProcess> processes = new ArrayList<>();
            File[] files = new File("/proc").listFiles();

            for (File file : files) {
                if (file.isDirectory()) {
                    try {
                        // Non-numeric entries fail to parse and are skipped; any other failure
                        // while wrapping a pid also drops that entry.
                        int pid = Integer.parseInt(file.getName());
                        AndroidAppProcess process = new AndroidAppProcess(pid);
                        processes.add(process);
                    } catch (NumberFormatException ignored) {
                    } catch (Exception ignored) {
                    }
                }
            }

            processList = new ArrayList<>();
            for (j = 0; j < processes.size(); j++) {
                AndroidAppProcess process = processes.get(j);
                // Each process gets a package list holding only its own name, so the kill loop
                // treats the process name as the package.
                ActivityManager.RunningAppProcessInfo info =
                        new ActivityManager.RunningAppProcessInfo(process.name, process.pid,
                                new String[]{process.name});
                info.uid = process.uid;
                processList.add(info);
            }
        } else if (Build.VERSION.SDK_INT >= 24) {
            processList = new ArrayList<>();
            try {
                ActivityManager am = (ActivityManager) launcher.getSystemService("activity");
                List<String> seenProcesses = new ArrayList<>();

                List<ActivityManager.RunningServiceInfo> services = am.getRunningServices(100);

                for (ActivityManager.RunningServiceInfo serviceInfo : services) {
                    String processName = serviceInfo.process;
                    // A name such as com.example:remote is cut to com.example, so all processes of
                    // one app share one entry.
                    if (processName.contains(":"))
                        processName = processName.split(":")[0];
                    // An app is kept once, never for the launcher itself, and only when the flags
                    // have the system bit clear or the updated-system bit set.
                    if ((!seenProcesses.contains(processName)) && (!processName.equals(launcher.getPackageName()))
                            && (((serviceInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0)
                            || ((
                            serviceInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0))) {
                        ActivityManager.RunningAppProcessInfo info =
                                new ActivityManager.RunningAppProcessInfo(processName, serviceInfo.pid,
                                        new String[]{processName});
                        info.uid = serviceInfo.uid;
                        processList.add(info);
                        seenProcesses.add(processName);
                    }
                }
            } catch (Exception e) {
                // On failure the entries collected so far are still used.
                e.printStackTrace();
            }
        } else {
            processList = ((ActivityManager) launcher.getSystemService("activity")).getRunningAppProcesses();
        }
        // Only the route for older releases can give null here; it is reported as an analytics
        // error and nothing is killed.
        if (processList == null) {
            MobclickAgent.reportError(launcher, "getRunningAppProcesses = null");
            return;
        }
        for (ActivityManager.RunningAppProcessInfo info : processList) {
            if ((info != null) && (info.processName != null)) {
                String pkg;
                // Skips the launcher and any process whose name starts with its package name,
                // including its named subprocesses.
                if (info.processName.startsWith(launcher.getPackageName()))
                    continue;
                String[] pkgList = info.pkgList;
                if (pkgList != null) {
                    // An empty package list falls back to killing by process name.
                    if (pkgList.length == 0) {
                        try {
                            activityManager.killBackgroundProcesses(info.processName);
                        } catch (Exception ignored) {
                        }
                        continue;
                    }
                    int count = pkgList.length;
                    for (int k = 0; k < count; k++) {
                        pkg = pkgList[k];
                        if (pkg != null) {
                            boolean shouldKill = true;
                            try {
                                // A package that cannot be found keeps shouldKill true and is
                                // still passed to the kill call.
                                ApplicationInfo appInfo =
                                        packageManager.getApplicationInfo(pkg, 0);
                                // Plain system apps are spared; updated system apps are not.
                                if (((appInfo.flags & 0x80) == 0)
                                        && (
                                        (ApplicationInfo.FLAG_SYSTEM & appInfo.flags) != 0))
                                    shouldKill = false;
                            } catch (PackageManager.NameNotFoundException e) {
                                e.printStackTrace();
                            }
                            if (shouldKill) {
                                try {
                                    activityManager.killBackgroundProcesses(pkg);
                                } catch (Exception ignored) {
                                }
                            }
                        }
                    }
                }
            }
        }
        // Looks at up to 64 running services, which may name packages the first list did not.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<ActivityManager.RunningServiceInfo> runningServices = activityManager.getRunningServices(64);
            if (runningServices != null) {
                for (ActivityManager.RunningServiceInfo serviceInfo : runningServices)
                    if (serviceInfo.service != null) {
                        String packageName = serviceInfo.service.getPackageName();
                        if ((packageName != null) && (!packageName.startsWith(launcher.getPackageName()))) {
                            // j is reused as a kill flag: 0 spares the package, 1 kills it. It
                            // starts at 0, so a package that cannot be found is spared, unlike in
                            // the first pass.
                            j = 0;
                            try {
                                ApplicationInfo appInfo =
                                        packageManager.getApplicationInfo(serviceInfo.service.getPackageName(), 0);
                                if (((appInfo.flags & 0x80) != 0)
                                        || ((
                                        ApplicationInfo.FLAG_SYSTEM & appInfo.flags) == 0))
                                    j = 1;
                            } catch (PackageManager.NameNotFoundException e) {
                                e.printStackTrace();
                            }
                            if (j != 0) {
                                try {
                                    activityManager.killBackgroundProcesses(packageName);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
            }
        }
    }

    /**
     * If getMemoryInfo throws, the new MemoryInfo keeps availMem at 0 and that 0 is returned.
     */
    public static long getAvailMemorytoLong(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        try {
            activityManager.getMemoryInfo(memoryInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return memoryInfo.availMem;
    }

    /**
     * Returns 0 when /proc/meminfo cannot be read.
     */
    public static long getTotalMemorytoLong() {
        long total = 0L;
        try {
            FileReader fileReader = new FileReader("/proc/meminfo");
            BufferedReader reader = new BufferedReader(fileReader, 8192);
            // The first line reads "MemTotal: <size> kB".
            String[] parts = reader.readLine().split("\\s+");
            for (String part : parts) {
            }
            // The second field is kB; multiplying by 1024L in long arithmetic gives bytes, e.g.
            // 3915776 kB becomes 4009754624.
            total = Integer.valueOf(parts[1]) * 1024L;
            reader.close();
        } catch (IOException ignored) {
        }

        return total;
    }
}
