// Plain stand-in for the ad SDK's app configuration that landed in package unnamed: only the type is used.
package unnamed;

class AppConfig {
}
